/*
 * Wraps a composable body as a two-argument function object. The constructor captures nine values,
 * and each invoke passes them in field order to SocialDialogs.dialogContent, followed by the
 * composer and changed arguments of that call. The captured values, including the two ints, stay
 * the same for every call of this instance.
 */
package com.netflix.games.social.ui.components.e.d;

import values.MetricValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.games.social.SocialEvents;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

// Restartable composable lambda holding its captured arguments and forwarding them to SocialDialogs.dialogContent.
public final class SocialDialogContent implements Function2 {
    /**
     * This is a raw Pair that is never read here; it is forwarded as the first argument.
     */
    public final Pair pair;
    public final MetricValue metricValue;
    public final UiEventHandler uiEventHandler;
    public final ClEventHandler clEventHandler;
    public final Function2 content;
    public final Modifier modifier;
    public final SocialEvents.EventSink eventSink;
    /**
     * This int and defaultFlags are fixed at construction and passed before the composer,
     * separately from the changed value that each invoke receives.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SocialDialogContent(Pair pair, MetricValue metricValue, UiEventHandler uiEventHandler, ClEventHandler clEventHandler, Function2 content, Modifier modifier, SocialEvents.EventSink eventSink, int changedFlags, int defaultFlags) {
        this.pair = pair;
        this.metricValue = metricValue;
        this.uiEventHandler = uiEventHandler;
        this.clEventHandler = clEventHandler;
        this.content = content;
        this.modifier = modifier;
        this.eventSink = eventSink;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A composer that is not a Composer, or a changed that is not an Integer, throws
        // ClassCastException before dialogContent runs.
        return SocialDialogs.dialogContent(pair, metricValue, uiEventHandler, clEventHandler, content, modifier, eventSink, changedFlags, defaultFlags, (Composer) composer, (Integer) changed);
    }
}
