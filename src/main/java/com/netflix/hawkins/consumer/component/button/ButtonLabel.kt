package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable

sealed class ButtonLabel {
    /**
     * bold defaults to false when only the text is given.
     */
    class TextLabel(val text: String, val bold: Boolean = false) : ButtonLabel()

    class CustomLabel(val content: @Composable () -> Unit) : ButtonLabel()
}
