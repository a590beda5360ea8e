/*
 * Holds sixteen values fixed at construction: colors, padding, elevation, title settings, three
 * content functions and three ints. It forwards them, with the Composer and Integer passed to
 * invoke, to CustomAppBarKt.maxLines in a single call.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class CustomAppBarContent implements Function2 {
    public final float horizontalPadding;
    public final long containerColor;
    public final long titleColor;
    public final long actionColor;
    /**
     * The three Function2 fields are passed on as given and never invoked here; this class does no
     * null check on them.
     */
    public final Function2 navigationIcon;
    public final TextStyle titleStyle;
    public final float elevation;
    public final Arrangement.l_2 horizontalArrangement;
    public final int titleMaxLines;
    public final boolean centered;
    public final Function2 titleContent;
    public final Modifier modifier;
    public final Function2 actionsContent;
    /**
     * changed, changed1 and defaults are stored like the other fields and passed unchanged, so
     * every invocation reuses the values from construction while only the Integer argument varies
     * per call.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public CustomAppBarContent(float horizontalPadding, long containerColor, long titleColor, long actionColor, Function2 navigationIcon, TextStyle titleStyle, float elevation, Arrangement.l_2 horizontalArrangement, int titleMaxLines, boolean centered, Function2 titleContent, Modifier modifier, Function2 actionsContent, int changed, int changed1, int defaults) {
        this.horizontalPadding = horizontalPadding;
        this.containerColor = containerColor;
        this.titleColor = titleColor;
        this.actionColor = actionColor;
        this.navigationIcon = navigationIcon;
        this.titleStyle = titleStyle;
        this.elevation = elevation;
        this.horizontalArrangement = horizontalArrangement;
        this.titleMaxLines = titleMaxLines;
        this.centered = centered;
        this.titleContent = titleContent;
        this.modifier = modifier;
        this.actionsContent = actionsContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The argument order here must match CustomAppBarKt.maxLines' parameters exactly; the
        // casts of p1 and p2 throw ClassCastException for any other types.
        return CustomAppBarKt.maxLines(this.horizontalPadding, this.containerColor, this.titleColor, this.actionColor, this.navigationIcon, this.titleStyle, this.elevation, this.horizontalArrangement, this.titleMaxLines, this.centered, this.titleContent, this.modifier, this.actionsContent, this.changed, this.changed1, this.defaults, (Composer) p1, (Integer) p2);
    }
}
