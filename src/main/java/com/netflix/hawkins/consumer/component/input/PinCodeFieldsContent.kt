/*
 * Draws a centered row with one digit box for each pin position, count boxes in total, separated
 * by 8 dp spacers. Every box gets the same colors, size, theme and focus. The class itself is the
 * composable and is invoked with a content lambda. Its companion builds an xor key table once and
 * reuses it for every decryptString call.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/**
 * Lays out one box per pin digit in a row, separated by spacers.
 */
internal class PinCodeFieldsContent(
    private val count: Int,
    private val pin: String,
    private val borderColor: Token.Color,
    private val textColor: Token.Color,
    private val indicatorColor: Token.Color,
    private val size: HawkinsInputPinCodeSize,
    private val theme: Theme,
    private val focused: MutableState<Boolean>,
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(
        content: @Composable () -> Unit,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier,
        ) {
            for (i in 0 until count) {
                // The last flag is true only once the pin fills every slot, for example 4
                // characters with count 4.
                PinCodeDigitBox(
                    textColor,
                    borderColor,
                    indicatorColor,
                    i,
                    pin,
                    size,
                    focused.value,
                    pin.length == count,
                    theme,
                )
                // Spacers go only between boxes: count 4 yields 3, while count 1 or 0 yields none.
                if (i < count - 1) {
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
    }

    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        // Simple xor decoding against a generated key table
        @JvmStatic
        fun decryptString(stringToDecrypt: String): String {
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(Short.MAX_VALUE.toInt())
                var d = 3
                for (i in 0..Short.MAX_VALUE - 1) {
                    // The modulo keeps each table char in the range 0..62, so xor with it alters
                    // only the low six bits of an input char.
                    d = (d + (i xor d) + 118) % 63
                    xorKeyTable!![i] = d.toChar()
                }
            }
            val table = xorKeyTable!!
            val charArray = CharArray(stringToDecrypt.length)
            for ((i, c) in stringToDecrypt.toCharArray().withIndex()) {
                // Each input char is paired with the table entry at its own index, so input longer
                // than Short.MAX_VALUE chars throws.
                charArray[i] += c.toInt() xor table[i].toInt()
            }
            return String(charArray)
        }
    }
}
