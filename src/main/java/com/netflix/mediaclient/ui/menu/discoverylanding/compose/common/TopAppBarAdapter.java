/*
 * Stores every argument of one CustomAppBarKt.CustomTopAppBar call in final fields so that the
 * call can be repeated as a two-argument function. invoke copies the fields out in declaration
 * order and appends the composer and the unboxed integer it is given. It then returns
 * CustomTopAppBar's result unchanged. Because nothing is reassigned after construction, every
 * invocation passes identical stored values.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common;

import androidx.compose.ui.e_2;

import b0.t0_2;

import d2.h0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import r0.l_2;

public final class TopAppBarAdapter implements Function2<l_2, Integer, Object> {
    public final e_2 modifier;

    public final Function2 title;

    public final h0_2 titleStyle;

    public final float titleSpacing;

    public final Function2 subtitle;

    public final h0_2 subtitleStyle;
    public final Function2 navigationIcon;
    /**
     * Unlike title, subtitle and navigationIcon, which are Function2, this is a Function3, and
     * CustomTopAppBar receives it in that form.
     */
    public final Function3 actions;

    public final t0_2 windowInsets;

    public final TopAppBarColors colors;

    public final float expandedHeight;
    public final float collapsedHeight;

    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * This and changedFlags1 are two separate stored integers, passed in this order ahead of
     * defaultFlags.
     */
    public final int changedFlags;

    public final int changedFlags1;

    public final int defaultFlags;


    /**
     * The order matters because several parameters share a type. There are two h0_2 styles, three
     * floats and three Function2 slots, so a swapped argument still compiles but reaches
     * CustomTopAppBar in the wrong position.
     */
    public TopAppBarAdapter(e_2 modifier, Function2 title, h0_2 titleStyle, float titleSpacing, Function2 subtitle, h0_2 subtitleStyle, Function2 navigationIcon, Function3 actions, t0_2 windowInsets, TopAppBarColors colors, float expandedHeight, float collapsedHeight, TopAppBarScrollBehavior scrollBehavior, int changedFlags, int changedFlags1, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.titleStyle = titleStyle;
        this.titleSpacing = titleSpacing;
        this.subtitle = subtitle;
        this.subtitleStyle = subtitleStyle;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.scrollBehavior = scrollBehavior;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(l_2 composer, Integer flags) {
        // A null flags value throws NullPointerException here, so CustomTopAppBar is never called.
        int intValue = flags.intValue();
        e_2 modifier = this.modifier;
        Function2 title = this.title;
        h0_2 titleStyle = this.titleStyle;
        float titleSpacing = this.titleSpacing;
        Function2 subtitle = this.subtitle;
        h0_2 subtitleStyle = this.subtitleStyle;
        Function2 navigationIcon = this.navigationIcon;
        Function3 actions = this.actions;
        t0_2 windowInsets = this.windowInsets;
        TopAppBarColors topAppBarColors = this.colors;
        float expandedHeight = this.expandedHeight;
        float collapsedHeight = this.collapsedHeight;
        TopAppBarScrollBehavior topAppBarScrollBehavior = this.scrollBehavior;
        // The three stored flag integers come before the composer, and the per-invocation integer
        // goes last.
        return CustomAppBarKt.CustomTopAppBar(modifier, title, titleStyle, titleSpacing, subtitle, subtitleStyle, navigationIcon, actions, windowInsets, topAppBarColors, expandedHeight, collapsedHeight, topAppBarScrollBehavior, this.changedFlags, this.changedFlags1, this.defaultFlags, composer, intValue);
    }
}
