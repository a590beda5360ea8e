package com.netflix.mediaclient.ui.common.compose

/**
 * How an [ActionButton] looks while it loads or shows success: the whole button can turn
 * invisible, or only its label.
 */
data class ActionButtonProperties(
    val invisibleWhenShowingLoading: Boolean = false,
    val invisibleWhenShowingSuccess: Boolean = false,
    val hideTextWhenShowingLoading: Boolean = false,
    val hideTextWhenShowingSuccess: Boolean = false,
) {
    /** The moderation screen's form: with the loading state on, the spinner takes the label's place. */
    constructor(
        @Suppress("UNUSED_PARAMETER") enableFocus: Boolean,
        enableLoadingState: Boolean,
    ) : this(hideTextWhenShowingLoading = enableLoadingState)
}
