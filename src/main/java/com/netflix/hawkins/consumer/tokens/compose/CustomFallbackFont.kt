package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

/**
 * This is a custom font that defines an ordered list of font resources that are loaded together into one typeface:
 * the first is the main font and the rest are added as custom fallbacks.
 *
 * @param fallbackFonts An ordered list of font resource ids, of which the first is the main font and the rest are the fallback fonts
 * @param weight The weight of the font
 * @param style The style of the font
 */
internal class CustomFallbackFont(
    val fallbackFonts: List<Int>,
    override val weight: FontWeight,
    override val style: FontStyle
) : AndroidFont(
    loadingStrategy = FontLoadingStrategy.Blocking,
    typefaceLoader = CustomFallbackTypefaceLoader,
    variationSettings = FontVariation.Settings()
) {

    /**
     * Equality covers the resource ids in their order, plus weight and style. The same ids in a
     * different order make a different font, because the first id is the main family.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomFallbackFont) return false
        if (fallbackFonts != other.fallbackFonts) return false
        if (weight != other.weight) return false
        if (style != other.style) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fallbackFonts.hashCode()
        // This uses the same three fields as equals, so change both together.
        result = 31 * result + weight.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomFallbackFont(fallbackFonts=$fallbackFonts, weight=$weight, style=$style)"
    }
}
