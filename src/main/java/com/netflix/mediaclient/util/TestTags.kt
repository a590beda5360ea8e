/*
 * Five Java-callable names that all forward to the Modifier extension withTag with the same tag,
 * so each yields the same modifier; changing withTag changes all of them.
 */
package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier

/**
 * [withTag] in the call form that takes the modifier first, under the names that callers use.
 */
object TestTags {
    @JvmStatic
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.withTag(tag)

    @JvmStatic
    fun withTag(modifier: Modifier, tag: String): Modifier = modifier.withTag(tag)

    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.withTag(tag)

    @JvmStatic
    fun tagged(modifier: Modifier, tag: String): Modifier = modifier.withTag(tag)

    @JvmStatic
    fun getMetric(modifier: Modifier, tag: String): Modifier = modifier.withTag(tag)
}
