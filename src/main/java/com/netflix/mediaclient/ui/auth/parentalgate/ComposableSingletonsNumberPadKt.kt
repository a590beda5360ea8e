/*
 * Renders NumberPad in two identical samples, each wiring up four focus requesters. NumberPad
 * receives them positionally in left-landscape, right-landscape, left-portrait, right-portrait
 * order.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$NumberPadKt` {
    /**
     * remember keeps each FocusRequester the same across recompositions, so focus requests keep
     * pointing at the same key. Swapping argument positions would swap which key each requester is
     * bound to. The empty trailing lambda discards NumberPad's callback.
     */
    internal val `lambda$933562979`: @Composable () -> Unit = {
        val leftLandscapeKeyFocus = remember { FocusRequester() }
        val rightLandscapeKeyFocus = remember { FocusRequester() }
        val leftPortraitKeyFocus = remember { FocusRequester() }
        val rightPortraitKeyFocus = remember { FocusRequester() }

        NumberPad(
            leftLandscapeKeyFocus,
            rightLandscapeKeyFocus,
            leftPortraitKeyFocus,
            rightPortraitKeyFocus,
        ) { }
    }

    /**
     * Same setup as lambda$933562979.
     */
    internal val `lambda$1359644383`: @Composable () -> Unit = {
        val leftLandscapeKeyFocus = remember { FocusRequester() }
        val rightLandscapeKeyFocus = remember { FocusRequester() }
        val leftPortraitKeyFocus = remember { FocusRequester() }
        val rightPortraitKeyFocus = remember { FocusRequester() }

        NumberPad(
            leftLandscapeKeyFocus,
            rightLandscapeKeyFocus,
            leftPortraitKeyFocus,
            rightPortraitKeyFocus,
        ) { }
    }
}
