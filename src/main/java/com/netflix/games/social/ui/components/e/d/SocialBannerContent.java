/*
 * Wraps a composable body as a two-argument function object. The constructor captures ten values,
 * and each invoke passes them in field order to SocialBanner.show, followed by the composer and
 * changed arguments of that call. The captured values, including the two ints, stay the same for
 * every call of this instance.
 */
package com.netflix.games.social.ui.components.e.d;

import values.MetricValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.cl.model.AppView;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Restartable composable lambda holding its captured arguments and forwarding them to SocialBanner.show.
public final class SocialBannerContent implements Function2 {
    public final String text;
    public final MetricValue metricValue;
    /**
     * This is a raw List that is never read or iterated here; the reference is handed to
     * SocialBanner.show as is.
     */
    public final List items;
    public final UiEventHandler uiEventHandler;
    public final ClEventHandler clEventHandler;
    public final AppView appView;
    public final Modifier modifier;
    public final Function2 content;
    /**
     * This int and defaultFlags are fixed at construction and passed before the composer, unlike
     * the changed value that arrives with each invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SocialBannerContent(String text, MetricValue metricValue, List items, UiEventHandler uiEventHandler, ClEventHandler clEventHandler, AppView appView, Modifier modifier, Function2 content, int changedFlags, int defaultFlags) {
        this.text = text;
        this.metricValue = metricValue;
        this.items = items;
        this.uiEventHandler = uiEventHandler;
        this.clEventHandler = clEventHandler;
        this.appView = appView;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A composer that is not a Composer, or a changed that is not an Integer, throws
        // ClassCastException before SocialBanner.show runs.
        return SocialBanner.show(text, metricValue, items, uiEventHandler, clEventHandler, appView, modifier, content, changedFlags, defaultFlags, (Composer) composer, (Integer) changed);
    }
}
