/*
 * Wraps a composable body as a three-argument function object. The constructor captures seven
 * values, and invoke forwards them to SocialHeader.content in field order, with the scope,
 * composer and changed arguments of each call appended. The returned Object is whatever
 * SocialHeader.content returns.
 */
package com.netflix.games.social.ui.components.e;

import androidx.compose.foundation.layout.E_2;
import androidx.compose.material3.J2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.netflix.games.social.SocialEvents;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

// Composable lambda holding its captured arguments and forwarding them to SocialHeader.content.
public final class SocialHeaderContent implements Function3 {
    /**
     * This is a raw Pair with no type arguments; its components are never read here and are passed
     * on as they are.
     */
    public final Pair pair;
    public final UiEventHandler uiEventHandler;
    public final ClEventHandler clEventHandler;
    public final State state;
    public final SocialEvents.EventSink eventSink;
    public final J2_2 materialState;
    public final CoroutineScope coroutineScope;

    public SocialHeaderContent(Pair pair, UiEventHandler uiEventHandler, ClEventHandler clEventHandler, State state, SocialEvents.EventSink eventSink, J2_2 materialState, CoroutineScope coroutineScope) {
        this.pair = pair;
        this.uiEventHandler = uiEventHandler;
        this.clEventHandler = clEventHandler;
        this.state = state;
        this.eventSink = eventSink;
        this.materialState = materialState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope must be an E_2, the composer a Composer and changed an Integer; any other
        // runtime type throws ClassCastException before SocialHeader.content runs.
        return SocialHeader.content(pair, uiEventHandler, clEventHandler, state, eventSink, materialState, coroutineScope, (E_2) scope, (Composer) composer, (Integer) changed);
    }
}
