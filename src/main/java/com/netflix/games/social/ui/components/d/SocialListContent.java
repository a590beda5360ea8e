/*
 * Wraps a composable body as a three-argument function object. The constructor stores six captured
 * values, and invoke passes them to SocialList.content, followed by the scope, composer and
 * changed arguments it receives.
 */
package com.netflix.games.social.ui.components.d;

import androidx.compose.foundation.lazy.e_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Composable lambda holding its captured arguments and forwarding them to SocialList.content.
public final class SocialListContent implements Function3 {
    public final SocialListState listState;
    public final Function1 onAction;
    /**
     * This is a plain captured boolean, so SocialList.content sees the value given at
     * construction; a different value needs a new instance.
     */
    public final boolean isEnabled;
    public final Modifier modifier;
    public final int index;
    public final boolean isCompact;

    public SocialListContent(SocialListState listState, Function1 onAction, boolean isEnabled, Modifier modifier, int index, boolean isCompact) {
        this.listState = listState;
        this.onAction = onAction;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.index = index;
        this.isCompact = isCompact;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The casts fix the runtime types, so a scope that is not e_2, a composer that is not a
        // Composer, or a changed that is not an Integer throws ClassCastException before
        // SocialList.content runs.
        return SocialList.content(listState, onAction, isEnabled, modifier, index, isCompact, (e_2) scope, (Composer) composer, (Integer) changed);
    }
}
