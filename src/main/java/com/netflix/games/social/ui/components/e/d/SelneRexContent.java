/*
 * Wraps a composable body as a two-argument function object. The constructor captures nine values,
 * including two ints, and each invoke passes them unchanged to
 * CompositeMetricsCollector.sheetContent together with the composer and changed arguments of that
 * call. As a result, the captured ints stay fixed across calls while the trailing changed value
 * can differ on each invocation.
 */
package com.netflix.games.social.ui.components.e.d;

import values.MetricValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.cl.model.AppView;
import com.netflix.games.social.ui.SocialUiState;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import kotlin.jvm.functions.Function2;

// Restartable composable lambda holding its captured arguments and forwarding them to CompositeMetricsCollector.sheetContent.
public final class SelneRexContent implements Function2 {
    public final SocialUiState uiState;
    public final UiEventHandler uiEventHandler;
    public final ClEventHandler clEventHandler;
    public final AppView appView;
    public final MetricValue metricValue;
    public final Modifier modifier;
    public final Function2 content;
    /**
     * This int and defaultFlags are fixed at construction and passed ahead of the composer,
     * separately from the changed value that invoke receives.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SelneRexContent(SocialUiState uiState, UiEventHandler uiEventHandler, ClEventHandler clEventHandler, AppView appView, MetricValue metricValue, Modifier modifier, Function2 content, int changedFlags, int defaultFlags) {
        this.uiState = uiState;
        this.uiEventHandler = uiEventHandler;
        this.clEventHandler = clEventHandler;
        this.appView = appView;
        this.metricValue = metricValue;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A composer that is not a Composer, or a changed that is not an Integer, throws
        // ClassCastException before sheetContent runs.
        return CompositeMetricsCollector.sheetContent(uiState, uiEventHandler, clEventHandler, appView, metricValue, modifier, content, changedFlags, defaultFlags, (Composer) composer, (Integer) changed);
    }
}
