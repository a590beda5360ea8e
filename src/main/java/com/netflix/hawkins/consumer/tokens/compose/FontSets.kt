/*
 * Builds Compose font lists for four weights (Black, Bold, Medium and Normal), all in normal
 * style. The plain core list uses ordinary resource fonts. The Thai and Arabic lists wrap each
 * core weight in a CustomFallbackFont, with the core file first and the matching script subset
 * second. CustomFallbackTypefaceLoader loads each of these as one blocking typeface: the core file
 * is the main family and the subset is added as a custom fallback. Characters the core file lacks
 * are then looked up in the subset of the same weight.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.netflix.nfgsdk.R as NfgsdkResources

/**
 * Each list holds four entries, one per weight, so a lookup by weight and style finds only one
 * match in a list. The lists are built once, when the object is first used.
 */
internal object FontSets {
    /**
     * These fonts carry no custom fallback. Both fallback lists repeat the order Black, Bold,
     * Medium, Normal, so the entry at index i has the same weight in all three lists. For example,
     * index 1 is Bold in each.
     */
    val coreFonts =
        listOf(
            Font(NfgsdkResources.font.netflix_sans_core_static_full_black, FontWeight.Black, FontStyle.Normal),
            Font(NfgsdkResources.font.netflix_sans_core_static_full_bold, FontWeight.Bold, FontStyle.Normal),
            Font(NfgsdkResources.font.netflix_sans_core_static_full_medium, FontWeight.Medium, FontStyle.Normal),
            Font(NfgsdkResources.font.netflix_sans_core_static_full_regular, FontWeight.Normal, FontStyle.Normal)
        )

    // Core fonts with the Thai subset as custom fallback
    val thaiFallbacks =
        listOf(
            CustomFallbackFont(
                listOf(
                    NfgsdkResources.font.netflix_sans_core_static_full_black,
                    NfgsdkResources.font.netflix_sans_thai_static_subset_black
                ),
                FontWeight.Black,
                FontStyle.Normal
            ),
            CustomFallbackFont(
                listOf(
                    NfgsdkResources.font.netflix_sans_core_static_full_bold,
                    NfgsdkResources.font.netflix_sans_thai_static_subset_bold
                ),
                FontWeight.Bold,
                FontStyle.Normal
            ),
            CustomFallbackFont(
                listOf(
                    NfgsdkResources.font.netflix_sans_core_static_full_medium,
                    NfgsdkResources.font.netflix_sans_thai_static_subset_medium
                ),
                FontWeight.Medium,
                FontStyle.Normal
            ),
            CustomFallbackFont(
                listOf(
                    NfgsdkResources.font.netflix_sans_core_static_full_regular,
                    NfgsdkResources.font.netflix_sans_thai_static_subset_regular
                ),
                FontWeight.Normal,
                FontStyle.Normal
            )
        )

    // Core fonts with the Arabic subset as custom fallback
    val arabicFallbacks =
        listOf(
            CustomFallbackFont(
                listOf(
                    NfgsdkResources.font.netflix_sans_core_static_full_black,
                    NfgsdkResources.font.netflix_sans_arabic_static_subset_black
                ),
                FontWeight.Black,
                FontStyle.Normal
            ),
            CustomFallbackFont(
                listOf(
                    NfgsdkResources.font.netflix_sans_core_static_full_bold,
                    NfgsdkResources.font.netflix_sans_arabic_static_subset_bold
                ),
                FontWeight.Bold,
                FontStyle.Normal
            ),
            CustomFallbackFont(
                listOf(
                    NfgsdkResources.font.netflix_sans_core_static_full_medium,
                    NfgsdkResources.font.netflix_sans_arabic_static_subset_medium
                ),
                FontWeight.Medium,
                FontStyle.Normal
            ),
            CustomFallbackFont(
                listOf(
                    NfgsdkResources.font.netflix_sans_core_static_full_regular,
                    NfgsdkResources.font.netflix_sans_arabic_static_subset_regular
                ),
                FontWeight.Normal,
                FontStyle.Normal
            )
        )
}
