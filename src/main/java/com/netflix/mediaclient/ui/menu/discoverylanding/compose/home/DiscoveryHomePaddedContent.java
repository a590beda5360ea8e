/*
 * A three-argument Kotlin function that holds thirteen values fixed at construction. It forwards
 * them, with the PaddingValues, Composer and Integer it receives, to
 * DiscoveryHomeLandscapeKt.exceptionOrNull.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.w_2;

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.O_2;

public final class DiscoveryHomePaddedContent implements Function3 {
    public final O_2 titleState;
    public final O_2 rowsState;
    public final w_2 lifecycleOwner;
    /**
     * columnCount, isTablet, isLoading and expanded are primitives copied in at construction, so
     * the callee sees different values only from a new instance; the State and other object fields
     * are shared references whose contents can change between calls.
     */
    public final int columnCount;
    public final boolean isTablet;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    public final boolean isLoading;
    public final boolean expanded;
    public final O_2 tabState;
    public final O_2 bannerState;
    public final State pinnedState;
    public final State contentState;
    public final State toolbarState;

    public DiscoveryHomePaddedContent(O_2 titleState, O_2 rowsState, w_2 lifecycleOwner, int columnCount, boolean isTablet, DiscoveryMenuFragmentEventHandler eventHandler, boolean isLoading, boolean expanded, O_2 tabState, O_2 bannerState, State pinnedState, State contentState, State toolbarState) {
        this.titleState = titleState;
        this.rowsState = rowsState;
        this.lifecycleOwner = lifecycleOwner;
        this.columnCount = columnCount;
        this.isTablet = isTablet;
        this.eventHandler = eventHandler;
        this.isLoading = isLoading;
        this.expanded = expanded;
        this.tabState = tabState;
        this.bannerState = bannerState;
        this.pinnedState = pinnedState;
        this.contentState = contentState;
        this.toolbarState = toolbarState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 must be PaddingValues, p2 a Composer and p3 an Integer; each cast throws
        // ClassCastException if the caller passes another type.
        return DiscoveryHomeLandscapeKt.exceptionOrNull(this.titleState, this.rowsState, this.lifecycleOwner, this.columnCount, this.isTablet, this.eventHandler, this.isLoading, this.expanded, this.tabState, this.bannerState, this.pinnedState, this.contentState, this.toolbarState, (PaddingValues) p1, (Composer) p2, (Integer) p3);
    }
}
