/*
 * Tints a color toward a theme tint color, and the tint grows with elevation. This happens only
 * when the theme enables it and the color matches the theme's scrim color. The constructor reads
 * the flag, both colors and the display density once. applyTint checks the gate, blendTint does
 * the mixing, and elevationAlpha turns elevation into the mix amount.
 */
package ui.contrast;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import attrs.AttrResolver;
import colors.Colors;
import theme.ThemeAttr;

public class ContrastTint {
    private final boolean enabled;
    private final float density;
    private final int scrimColor;
    private final int tintColor;

    public ContrastTint(Context context) {
        // Missing theme attributes fall back to disabled and to color 0.
        this.enabled = AttrResolver.resolveBoolean(context, ThemeAttr.tintEnabled, false);
        this.tintColor = Colors.resolve(context, ThemeAttr.tintColor, 0);
        this.scrimColor = Colors.resolve(context, ThemeAttr.scrimColor, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The candidate's alpha is forced to 255 before comparing, so only its RGB decides the match.
     */
    private boolean isScrimColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == this.scrimColor;
    }

    public float elevationAlpha(float elevation) {
        float density = this.density;
        // A zero or negative density or elevation gives no tint at all.
        if (density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // Elevation is divided by density first. For example, density 2 and elevation 4 give
        // log1p(2) ≈ 1.099, and (1.099 * 4.5 + 2) / 100 ≈ 0.069.
        double log = Math.log1p(elevation / density);
        return Math.min(((float) log * 4.5f + 2.0f) / 100.0f, 1.0f);
    }

    public int blendTint(int color, float elevation) {
        float overlayAlpha = elevationAlpha(elevation);
        // The original alpha is saved here and put back after the opaque color is blended with the
        // tint.
        int alpha = Color.alpha(color);
        return ColorUtils.setAlphaComponent(Colors.blend(ColorUtils.setAlphaComponent(color, 255), this.tintColor, overlayAlpha), alpha);
    }

    public int applyTint(int color, float elevation) {
        return (this.enabled && isScrimColor(color)) ? blendTint(color, elevation) : color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
