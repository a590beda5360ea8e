package com.netflix.mediaclient.ui.compose.contrib.formatting

/**
 * Items to be shown when getting the formatted time info
 *
 * @property formattedValue we want to show the user
 * @property formattedValueForA11y to be read out loud for those that use assistance
 */
data class FormattedTimeInfo(
    val formattedValue: String,
    val formattedValueForA11y: String
)
