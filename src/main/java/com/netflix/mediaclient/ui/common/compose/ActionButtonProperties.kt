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
)
