/*
 * Draws loading placeholders for server-driven data by switching on the runtime type of the data
 * and recursing downward. A page hands off to its last section, and a row section hands off to its
 * last entity. Entity types end in a text or image placeholder. Row sections show a section header
 * placeholder above a scrollable strip of six copies of that entity's placeholder. Card-like
 * sections draw a fixed card, and null or any other type draws nothing.
 */
package com.netflix.depp.impl

import android.annotation.SuppressLint
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.apollographql.apollo.api.G_2
import com.netflix.depp.api.ServerElementData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.skeleton.ImageSkeleton
import com.netflix.depp.impl.skeleton.TextSkeleton

internal class DefaultServerElementSkeleton : ServerElementSkeleton {

    /**
     * The caller's modifier is passed to all six entity placeholders in a row strip, which is the
     * reuse the suppressed lint check reports; the card branch does not use it.
     */
    @Composable
    @SuppressLint("ComposeModifierReused")
    override fun <T : G_2> Skeleton(
        data: ServerElementData<T>?,
        modifier: Modifier
    ) {
        when (data) {
            is ServerElementPageData.PageData -> {
                // Only the last section stands in for the whole page; with no sections lastOrNull
                // gives null, and the recursive call falls to the empty branch.
                Skeleton(
                    data = data.sections.lastOrNull(),
                    modifier = modifier
                )
            }

            is ServerElementSectionData.RowSectionData -> {
                // Only the last entity is sampled, so an empty row draws nothing at all, not even
                // its header placeholder.
                val entity = data.entities.lastOrNull()
                if (entity != null) {
                    // The header gets a fresh 12dp start inset instead of the caller's modifier,
                    // which goes only to the entity placeholders.
                    SectionSkeleton(
                        modifier = Modifier.padding(start = 12.dp),
                    ) {
                        metricContent(
                            data = entity,
                            modifier = modifier
                        )
                    }
                }
            }

            is ServerElementSectionData.CardSectionData,
            is ServerElementSectionData.HeroSectionData,
            is ServerElementSectionData.BannerSectionData,
            is ServerElementSectionData.SingleItemSectionData -> {
                CardSkeleton()
            }

            is ServerElementEntityData.TextEntityData -> {
                TextSkeleton(
                    modifier = modifier
                )
            }
            is ServerElementEntityData.ImageEntityData -> {
                ImageSkeleton(
                    modifier = modifier,
                )
            }
            is ServerElementEntityData.AnimatedImageEntityData -> {
                ImageSkeleton(
                    modifier = modifier,
                )
            }
            else -> {
            }
        }
    }

    @Composable
    private fun metricContent(
        data: ServerElementEntityData,
        modifier: Modifier
    ) {
        // Gaps come to 12dp before the first placeholder and 8dp between each pair, so six
        // placeholders add 12 + 5 × 8 = 52dp of spacing; the remembered scroll state keeps the
        // offset across recompositions when the strip is wider than the screen.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(Modifier.size(12.dp))
            // Entity types other than text, image and animated image reach the empty branch, which
            // leaves only the spacers.
            Skeleton(
                data = data,
                modifier = modifier
            )
            Spacer(Modifier.size(8.dp))
            Skeleton(
                data = data,
                modifier = modifier
            )
            Spacer(Modifier.size(8.dp))
            Skeleton(
                data = data,
                modifier = modifier
            )
            Spacer(Modifier.size(8.dp))
            Skeleton(
                data = data,
                modifier = modifier
            )
            Spacer(Modifier.size(8.dp))
            Skeleton(
                data = data,
                modifier = modifier
            )
            Spacer(Modifier.size(8.dp))
            Skeleton(
                data = data,
                modifier = modifier
            )
        }
    }
}
