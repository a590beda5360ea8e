/*
 * Captures every argument of a PinCodeDigitBoxUpdateScope call so the call can be made again later
 * with only a Composer and an int. invoke passes the eleven stored values through unchanged, in
 * the order the constructor took them, and appends the two invoke arguments at the end.
 */
package com.netflix.hawkins.consumer.component.input;

import androidx.compose.runtime.Composer;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.Token$Color;

import kotlin.jvm.functions.Function2;

public final class HawkinsInputPinCodeLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final boolean $masked;
    public final Token$Color $primaryColor;
    public final Token$Color $secondaryColor;
    public final HawkinsInputPinCodeSize $size;
    public final Theme $theme;
    public final Token$Color $textColor;
    public final int $totalDigits;
    public final String $value;

    /**
     * Arguments are stored in the order the target call expects. Reordering them here would
     * silently swap values of the same type, such as the three colors or the two change ints.
     */
    public HawkinsInputPinCodeLambda(Token$Color color, Token$Color color2, Token$Color color3, int i, String str, HawkinsInputPinCodeSize hawkinsInputPinCodeSize, boolean z, boolean z2, Theme theme, int i2, int i3) {
        this.$primaryColor = color;
        this.$secondaryColor = color2;
        this.$textColor = color3;
        this.$totalDigits = i;
        this.$value = str;
        this.$size = hawkinsInputPinCodeSize;
        this.$enabled = z;
        this.$masked = z2;
        this.$theme = theme;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return PinCodeInputComponents.PinCodeDigitBoxUpdateScope(this.$primaryColor, this.$secondaryColor, this.$textColor, this.$totalDigits, this.$value, this.$size, this.$enabled, this.$masked, this.$theme, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
    }
}
