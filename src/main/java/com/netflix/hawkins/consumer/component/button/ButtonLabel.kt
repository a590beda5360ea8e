package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** The smallest font size that an auto-sized button label shrinks to. */
val DefaultMinFontSize = 12.sp

sealed class ButtonLabel {
    /**
     * bold defaults to false when only the text is given.
     */
    class TextLabel(val text: String, val bold: Boolean = false, val autoSize: Boolean = false) : ButtonLabel()

    class CustomLabel(val content: @Composable () -> Unit) : ButtonLabel()
}
