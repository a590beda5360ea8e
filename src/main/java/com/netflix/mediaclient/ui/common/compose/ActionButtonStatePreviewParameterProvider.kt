/*
 * Supplies a fixed set of button states to a Compose preview that takes a parameter, so each value
 * renders as its own preview. The entries cover the default state, the success state and the
 * loading state. Each state appears once with default ActionButtonProperties and once for each
 * property that affects it.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class ActionButtonStatePreviewParameterProvider : PreviewParameterProvider<State> {
    /**
     * A getter builds a new sequence on each read. No entry sets showSuccess and loading together,
     * and each entry turns on at most one property, so each case can be checked on its own.
     */
    override val values: Sequence<State>
        get() =
            sequenceOf(
                State(showSuccess = false, loading = false, properties = ActionButtonProperties()),
                State(showSuccess = true, loading = false, properties = ActionButtonProperties()),
                State(
                    showSuccess = true,
                    loading = false,
                    properties = ActionButtonProperties(invisibleWhenShowingSuccess = true),
                ),
                State(
                    showSuccess = true,
                    loading = false,
                    properties = ActionButtonProperties(hideTextWhenShowingSuccess = true),
                ),
                State(showSuccess = false, loading = true, properties = ActionButtonProperties()),
                State(
                    showSuccess = false,
                    loading = true,
                    properties = ActionButtonProperties(invisibleWhenShowingLoading = true),
                ),
                State(
                    showSuccess = false,
                    loading = true,
                    properties = ActionButtonProperties(hideTextWhenShowingLoading = true),
                ),
            )
}
