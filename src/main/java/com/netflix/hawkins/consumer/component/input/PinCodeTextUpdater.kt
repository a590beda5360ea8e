package com.netflix.hawkins.consumer.component.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the field value with [value], cursor at its end, when the text differs.
 */
internal class PinCodeTextUpdater(
    private val value: String,
    private val state: MutableState<TextFieldValue>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The value is replaced only when the text differs, so an unchanged text keeps the user's
        // current cursor and selection. A new text puts the cursor after its last character.
        if (state.value.text != value) {
            state.value = TextFieldValue(
                text = value,
                selection = TextRange(value.length)
            )
        }
    }
}
