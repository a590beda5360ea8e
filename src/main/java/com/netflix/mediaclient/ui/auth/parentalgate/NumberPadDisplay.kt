/*
 * Draws a PIN-code entry field whose digits are typed through the system keyboard and shown as a
 * row of separate digit cells, with optional messages below. The caller's value is the source of
 * truth: a remembered TextFieldValue holds what is being edited, and a LaunchedEffect resets it
 * whenever it drifts from value. Each edit is filtered to digits, capped at maxLength, and
 * reported through onValueChange only if the text changed. Validation picks the message and border
 * colors, and the IME Done action calls onDone.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTheme as Theme
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as ActiveDigitColor
import com.netflix.hawkins.consumer.tokens.colors.GrayColor as DefaultBorderColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as DefaultFocusedBorderColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as DefaultMessageColor
import com.netflix.hawkins.consumer.tokens.colors.RedColor as ErrorBorderColor
import com.netflix.hawkins.consumer.tokens.colors.RedColor as ErrorMessageColor
import com.netflix.hawkins.consumer.tokens.colors.RedColor as ErrorTextColor
import com.netflix.hawkins.consumer.tokens.colors.ForegroundMuted as InactiveDigitColor
import com.netflix.hawkins.consumer.tokens.colors.GreenColor as SuccessBorderColor
import com.netflix.hawkins.consumer.tokens.colors.GreenColor as SuccessMessageColor
import com.netflix.hawkins.consumer.tokens.colors.AmberColor as WarningBorderColor
import com.netflix.hawkins.consumer.tokens.colors.AmberColor as WarningMessageColor
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme as LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.hawkins.consumer.tokens.d.RegularCaption as MessageTypography

/**
 * Used as maxLength when the caller gives none, so by default the field takes four digits and
 * draws four cells.
 */
private const val MaxDigitsDefault = 4
@Composable
public fun NumberPadDisplay(
    onValueChange: (newValue: String) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = MaxDigitsDefault,
    value: String = "",
    size: HawkinsInputPinCodeSize? = HawkinsInputPinCodeSize.Standard,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
    errorMessage:String? =null,
    isError:Boolean = true,
    onDone:(() -> Unit)?= null,
    theme: Theme? = LocalTheme.current,
    description: String? = null,
    enabled: Boolean = true,
) {
    // Message color, then the two border colors of the digits
    val (messageColor, borderColor, focusedBorderColor) = when (validation) {
        is HawkinsInputPinCodeValidation.Default ->
            Triple(DefaultMessageColor, DefaultBorderColor, DefaultFocusedBorderColor)
        is HawkinsInputPinCodeValidation.Success ->
            Triple(SuccessMessageColor, SuccessBorderColor, SuccessBorderColor)
        is HawkinsInputPinCodeValidation.Error ->
            Triple(ErrorMessageColor, ErrorBorderColor, ErrorBorderColor)
        is HawkinsInputPinCodeValidation.Warning ->
            Triple(WarningMessageColor, WarningBorderColor, WarningBorderColor)
        else ->
            Triple(DefaultMessageColor, DefaultBorderColor, DefaultFocusedBorderColor)
    }
    // With isError at its default of true, digits take ActiveDigitColor; only an explicit false
    // switches them to InactiveDigitColor.
    val digitColor = if (isError) ActiveDigitColor else InactiveDigitColor
    // There is no key on remember, so value is read here only on first composition. Later changes
    // reach fieldValue through the LaunchedEffect below. The cursor starts after the last
    // character so typing appends.
    var fieldValue by remember {
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = TextRange(value.length), // Move cursor to end
            ),
        )
    }
   // Restarts whenever the local text or the caller's value changes, and copies value over any
   // mismatch. For example, if the caller clears value to "" after a wrong PIN, the field empties
   // and the cursor moves to 0. The caller must also pass each reported text back as value, or the
   // typed digits are replaced by the old value.
   LaunchedEffect(fieldValue.text, value) {
       if(fieldValue.text != value) {
           fieldValue = TextFieldValue(
               text = value,
               selection = TextRange(value.length),
           )
       }
   }
    Column {
         // Digits are always laid out left to right
         CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
             BasicTextField(
                 value = fieldValue,
                 onValueChange = { newValue ->
                     var sanitizedValue = newValue
                     if (!TextUtils.isDigitsOnly(newValue.text)) {
                         // Removes every non-digit and then caps the length. For example, "12a345"
                         // with maxLength 4 becomes "1234". The selection is kept from newValue.
                         sanitizedValue = newValue.copy(
                             text = newValue.text.filter { char -> char.isDigit() }
                                 .take(maxLength),
                         )
                     }
                     if (sanitizedValue.text.length > maxLength) {
                         // Catches digit-only input that is too long, which skips the filter
                         // above. For example, pasting "123456" with maxLength 4 gives "1234".
                         sanitizedValue = sanitizedValue.copy(text = sanitizedValue.text.take(maxLength))
                     }
                     if (fieldValue.text != sanitizedValue.text) {
                         // Runs only when the text differs, so an edit that only moves the cursor
                         // or selection is dropped and the cursor stays where it was.
                         fieldValue = sanitizedValue
                         // Local state is set before the callback, so a caller that sets value to
                         // the same text leaves the LaunchedEffect with nothing to reset.
                         onValueChange(fieldValue.text)
                     }
                   },
                 modifier = modifier.align(Alignment.CenterHorizontally)
                     .semantics { description?.let { contentDescription = it } },
                 enabled = enabled,
                 keyboardOptions = KeyboardOptions(
                     keyboardType = KeyboardType.NumberPassword,
                     imeAction = ImeAction.Done,
                 ),
                 keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
                 // The inner text field is not drawn; each digit is shown by DigitDecoration
                 decorationBox = { _ ->
                     Row(horizontalArrangement = Arrangement.End) {
                         // One cell is drawn for every possible digit position, whether that
                         // position is filled or not.
                         for (index in 0 until maxLength) {
                             // Taken from the caller's value, not from fieldValue. It is true only
                             // when exactly maxLength characters are present, for example "1234"
                             // with maxLength 4.
                             val isComplete = value.length == maxLength
                             // The three token colors chosen above are turned into Compose colors
                             // and passed to the cells through InputPinCodeTokens.style.
                             val digitTextColor = digitColor.toColor()
                             val digitBorderColor = borderColor.toColor()
                             val digitFocusedBorderColor = focusedBorderColor.toColor()
                             // The arguments are positional, in the order of DigitDecoration's
                             // parameters: the index, the caller's value, a fixed Default
                             // validation, two literal true flags, the size (falling back to
                             // Standard when null), the complete flag and the style.
                             DigitDecoration(
                                 index,
                                 value,
                                 HawkinsInputPinCodeValidation.Default,
                                 true,
                                 size ?: HawkinsInputPinCodeSize.Standard,
                                 true,
                                 isComplete,
                                 InputPinCodeTokens.style(
                                     colors = InputPinCodeTokens.colors(
                                         borderColor = digitBorderColor,
                                         focusedBorderColor = digitFocusedBorderColor,
                                         textColor = digitTextColor,
                                     ),
                                 ),
                             )
                             // Gaps go only between cells. For example, four cells get three 8.dp
                             // spacers, with none after the last cell.
                             if (index < maxLength - 1) {
                                 Spacer(Modifier.width(8.dp))
                             }
                         }
                     }
                 },
             )
         }
         // && binds tighter than ||, so the messages show whenever errorMessage is non-null,
         // whatever isError is. Otherwise they show only when isError is true and the validation
         // message is not blank.
         if (isError && validation.message.isNotBlank() || errorMessage != null) {
             Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                 // The caller's errorMessage, when given, sits above the validation message and
                 // always uses ErrorTextColor.
                 if (errorMessage != null) {
                     HawkinsText(
                         text = errorMessage,
                         modifier = Modifier
                             .padding(top = 6.dp)
                             .align(Alignment.CenterHorizontally),
                         color = ErrorTextColor,
                         typography = MessageTypography,
                         textAlign = TextAlign.Center,
                     )
                 }
                 // Drawn every time this block is entered, in the color chosen for the validation,
                 // so it may be blank when the block was entered only because errorMessage was
                 // set.
                 HawkinsText(
                     text = validation.message,
                     modifier = Modifier
                         .padding(top = 6.dp)
                         .align(Alignment.CenterHorizontally),
                     color = messageColor,
                     typography = MessageTypography,
                     textAlign = TextAlign.Center,
                 )
             }
         }
     }
}
