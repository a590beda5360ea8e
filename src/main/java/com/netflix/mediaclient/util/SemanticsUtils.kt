@file:JvmName("SemanticsUtils")

package com.netflix.mediaclient.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Adds the [testTag] as the test tag of this modifier and sets a semantics flag on it.
 */
fun Modifier.withTag(testTag: String): Modifier {
    // The test tag is applied first, then the semantics block on the same modifier chain.
    return this
        .testTag(testTag)
        .semantics { setTagSemantics(this) }
}

@OptIn(ExperimentalComposeUiApi::class)
private fun setTagSemantics(semantic: SemanticsPropertyReceiver) {
    // The flag is always set to true here and is never cleared by this file.
    semantic.testTagsAsResourceId = true
}
