/*
 * Stores every argument of one CustomAppBarKt.CustomAppBar call in final fields so that the same
 * call can be run again later as a two-argument function. The constructor only stores values. Each
 * invoke reads the fields, adds the composer and the integer it receives, and forwards them in a
 * fixed order, returning whatever CustomAppBar returns. No field changes after construction, so
 * calls differ only in those last two arguments.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common;

import androidx.compose.ui.e_2;

import b0.b_2;

import d2.h0_2;

import kotlin.jvm.functions.Function2;

import r0.l_2;

public final class CustomAppBarAdapter implements Function2<l_2, Integer, Object> {
    public final e_2 modifier;

    public final float height;

    public final long backgroundColor;

    public final long contentColor;

    public final long titleColor;

    public final Function2 title;

    public final h0_2 titleStyle;
    public final float titleSpacing;

    public final b_2.l_2 verticalArrangement;

    public final b_2.d_2 horizontalArrangement;
    public final int titleMaxLines;

    public final boolean centerTitle;

    public final Function2 navigationIcon;
    public final Function2 actions;

    /**
     * Sent to CustomAppBar as-is, just before defaultFlags; the integer given to invoke is a
     * separate, later argument.
     */
    public final int changedFlags;

    public final int defaultFlags;


    /**
     * Callers must keep this parameter order. The three long values are positionally
     * interchangeable, and so are the two floats and the three Function2 values, so a swap still
     * compiles but feeds the wrong value through to CustomAppBar.
     */
    public CustomAppBarAdapter(e_2 modifier, float height, long backgroundColor, long contentColor, long titleColor, Function2 title, h0_2 titleStyle, float titleSpacing, b_2.l_2 verticalArrangement, b_2.d_2 horizontalArrangement, int titleMaxLines, boolean centerTitle, Function2 navigationIcon, Function2 actions, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.titleColor = titleColor;
        this.title = title;
        this.titleStyle = titleStyle;
        this.titleSpacing = titleSpacing;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.titleMaxLines = titleMaxLines;
        this.centerTitle = centerTitle;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(l_2 composer, Integer flags) {
        // Unboxing throws NullPointerException when flags is null, before CustomAppBar is reached.
        int intValue = flags.intValue();
        e_2 modifier = this.modifier;
        float height = this.height;
        long backgroundColor = this.backgroundColor;
        long contentColor = this.contentColor;
        long titleColor = this.titleColor;
        Function2 title = this.title;
        h0_2 titleStyle = this.titleStyle;
        float titleSpacing = this.titleSpacing;
        b_2.l_2 verticalArrangement = this.verticalArrangement;
        b_2.d_2 horizontalArrangement = this.horizontalArrangement;
        int titleMaxLines = this.titleMaxLines;
        boolean centerTitle = this.centerTitle;
        int changedFlags = this.changedFlags;
        // navigationIcon, actions and defaultFlags are read straight from fields instead of
        // locals, which has the same effect. The composer and the unboxed integer always come
        // last, after the two stored flag values.
        return CustomAppBarKt.CustomAppBar(modifier, height, backgroundColor, contentColor, titleColor, title, titleStyle, titleSpacing, verticalArrangement, horizontalArrangement, titleMaxLines, centerTitle, this.navigationIcon, this.actions, changedFlags, this.defaultFlags, composer, intValue);
    }
}
