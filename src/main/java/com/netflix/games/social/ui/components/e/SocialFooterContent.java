/*
 * Wraps a composable body as a three-argument function object. The constructor captures seven
 * values, and invoke forwards them to SocialFooter.content in field order, followed by the scope,
 * composer and changed arguments passed to each call. The returned Object is whatever
 * SocialFooter.content returns.
 */
package com.netflix.games.social.ui.components.e;

import androidx.compose.foundation.layout.E_2;
import androidx.compose.material3.J2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.netflix.cl.model.AppView;
import com.netflix.games.social.ui.SocialUiState;
import com.netflix.mediaclient.ui.common.compose.ClEventHandler;
import com.netflix.mediaclient.ui.common.compose.UiEventHandler;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

// Composable lambda holding its captured arguments and forwarding them to SocialFooter.content.
public final class SocialFooterContent implements Function3 {
    /**
     * This field stores the State holder itself rather than a value read from it, so nothing here
     * fixes that value at construction time.
     */
    public final State state;
    public final SocialUiState uiState;
    public final UiEventHandler uiEventHandler;
    public final ClEventHandler clEventHandler;
    public final AppView appView;
    public final J2_2 materialState;
    public final CoroutineScope coroutineScope;

    public SocialFooterContent(State state, SocialUiState uiState, UiEventHandler uiEventHandler, ClEventHandler clEventHandler, AppView appView, J2_2 materialState, CoroutineScope coroutineScope) {
        this.state = state;
        this.uiState = uiState;
        this.uiEventHandler = uiEventHandler;
        this.clEventHandler = clEventHandler;
        this.appView = appView;
        this.materialState = materialState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope must be an E_2, the composer a Composer and changed an Integer; any other
        // runtime type throws ClassCastException before SocialFooter.content runs.
        return SocialFooter.content(state, uiState, uiEventHandler, clEventHandler, appView, materialState, coroutineScope, (E_2) scope, (Composer) composer, (Integer) changed);
    }
}
