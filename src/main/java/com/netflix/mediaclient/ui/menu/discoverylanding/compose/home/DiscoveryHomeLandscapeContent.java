/*
 * Holds six values captured at construction. When invoked with a Composer and an Integer, it
 * passes them to DiscoveryHomeLandscapeKt.permittedSubclasses.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.B0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.O_2;

public final class DiscoveryHomeLandscapeContent implements Function2 {
    public final O_2 headerState;
    public final O_2 contentState;
    public final O_2 footerState;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final O_2 loadingState;
    public final B0_2 scrollState;

    public DiscoveryHomeLandscapeContent(O_2 headerState, O_2 contentState, O_2 footerState, TopAppBarScrollBehavior scrollBehavior, O_2 loadingState, B0_2 scrollState) {
        this.headerState = headerState;
        this.contentState = contentState;
        this.footerState = footerState;
        this.scrollBehavior = scrollBehavior;
        this.loadingState = loadingState;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The captured objects are passed by reference, so the callee reads whatever they hold at
        // call time rather than at construction; arguments of the wrong type fail the casts.
        return DiscoveryHomeLandscapeKt.permittedSubclasses(this.headerState, this.contentState, this.footerState, this.scrollBehavior, this.loadingState, this.scrollState, (Composer) p1, (Integer) p2);
    }
}
