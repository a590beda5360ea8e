package com.netflix.hawkins.consumer.tokens.compose

import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle

import androidx.compose.ui.text.font.AndroidFont
import androidx.core.content.res.ResourcesCompat

/**
 * TypefaceLoader for [CustomFallbackFont] that loads all of its fonts together into one typeface:
 * the first font is the main family and the rest are added as custom fallbacks.
 */
internal object CustomFallbackTypefaceLoader : AndroidFont.TypefaceLoader {

    /**
     * The suspend path reuses the blocking load, which matches CustomFallbackFont's Blocking
     * strategy.
     */
    override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface? = loadBlocking(context, font)

    override fun loadBlocking(context: Context, font: AndroidFont): Typeface? {
        if (font !is CustomFallbackFont) {
            // Only CustomFallbackFont carries the resource list.
            throw IllegalArgumentException("Only CustomFallbackFont supported")
        }

        val fallbackFonts = font.fallbackFonts
        // An empty list yields no typeface.
        if (fallbackFonts.isEmpty()) return null

        // The first font is passed to the CustomFallbackBuilder's constructor as the main family.
        val mainFont = fallbackFonts.first()
        // A single resource needs no fallback chain.
        return if (fallbackFonts.size == 1) {
            ResourcesCompat.getFont(context, mainFont)
        } else {
            val fontBuilder = Font.Builder(context.resources, mainFont)
            val fontFamilyBuilder = FontFamily.Builder(fontBuilder.build())
            val typefaceBuilder = Typeface.CustomFallbackBuilder(fontFamilyBuilder.build())
            // Fallbacks are added in list order, which is the lookup order after the main font.
            fallbackFonts.drop(1).forEach { fallback ->
                val fallbackFontBuilder = Font.Builder(context.resources, fallback)
                val fallbackFontFamilyBuilder = FontFamily.Builder(fallbackFontBuilder.build())
                typefaceBuilder.addCustomFallback(fallbackFontFamilyBuilder.build())
            }
            // FontStyle() is weight 400 upright. The weight declared on CustomFallbackFont is not
            // applied here.
            typefaceBuilder.setStyle(FontStyle())
            typefaceBuilder.build()
        }
    }
}
