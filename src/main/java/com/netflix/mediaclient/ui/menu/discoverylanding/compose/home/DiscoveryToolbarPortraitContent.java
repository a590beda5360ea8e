/*
 * Holds ten values fixed at construction. When invoked with an AnimatedVisibilityScope, a Composer
 * and an Integer, it forwards all thirteen to DiscoveryToolbarPortraitKt.RestroomToolbar in that
 * order.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.B0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.w_2;

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.O_2;

public final class DiscoveryToolbarPortraitContent implements Function3 {
    public final int columnCount;
    public final boolean isTablet;
    public final w_2 lifecycleOwner;
    public final O_2 titleState;
    public final O_2 rowsState;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    /**
     * density, alphaState, contentState and toolbarState are held by reference; reads the callee
     * makes through the two State fields reflect their value when it runs, not when this object
     * was built.
     */
    public final Density density;
    public final State alphaState;
    public final State contentState;
    public final B0_2 toolbarState;

    public DiscoveryToolbarPortraitContent(int columnCount, boolean isTablet, w_2 lifecycleOwner, O_2 titleState, O_2 rowsState, DiscoveryMenuFragmentEventHandler eventHandler, Density density, State alphaState, State contentState, B0_2 toolbarState) {
        this.columnCount = columnCount;
        this.isTablet = isTablet;
        this.lifecycleOwner = lifecycleOwner;
        this.titleState = titleState;
        this.rowsState = rowsState;
        this.eventHandler = eventHandler;
        this.density = density;
        this.alphaState = alphaState;
        this.contentState = contentState;
        this.toolbarState = toolbarState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The AnimatedVisibilityScope arrives as p1, so this object fits wherever a three-argument
        // content function of that shape is expected; mismatched argument types fail the casts.
        return DiscoveryToolbarPortraitKt.RestroomToolbar(this.columnCount, this.isTablet, this.lifecycleOwner, this.titleState, this.rowsState, this.eventHandler, this.density, this.alphaState, this.contentState, this.toolbarState, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
    }
}
