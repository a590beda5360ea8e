/*
 * Supplies four State values to Compose previews: one built from its defaults and three that each
 * set a single flag, so a preview using this provider renders once per value.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

internal class ActionButtonStatePreviewParameterProvider : PreviewParameterProvider<State> {
    override val values: Sequence<State>
        get() = sequenceOf(
            State(),
            State(
                isClickable = true,
            ),
            State(
                isInProgress = true,
            ),
            State(
                isConfirmed = false,
            ),
        )
}
