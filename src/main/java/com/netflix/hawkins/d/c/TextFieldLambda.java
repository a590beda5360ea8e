/*
 * Keeps every argument of one HawkinsTextFieldBasic call, including the Compose flag words, so the
 * runtime can replay that call when the scope recomposes. The constructor only stores values.
 * invoke forwards them in the same order to TextFields.HawkinsTextFieldBasic, together with the
 * composer and change value it receives. The parameter order in the constructor, the fields and
 * the forwarding call must stay aligned. Many neighbouring parameters share a type, such as the
 * run of Function2 slots and the boolean and int groups, so a swap would still compile.
 */
package com.netflix.hawkins.d.c;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.f1_2;
import androidx.compose.foundation.text.g1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.a0_2;

import com.netflix.hawkins.consumer.component.input.InputState;
import com.netflix.hawkins.consumer.component.input.InputVariant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls the basic Hawkins text field again with its captured arguments.
 */
public final class TextFieldLambda implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    public final InputVariant variant;
    public final InputState.Type stateType;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 helperText;
    public final boolean error;
    /**
     * The visual transformation and keyboard values are handed on without being read here.
     */
    public final a0_2 visualTransformation;
    public final g1_2 keyboardOptions;
    public final f1_2 keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    /**
     * The same interaction source instance is passed on every replay.
     */
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final com.netflix.hawkins.compose.style.FieldColors colors;
    // Compose change and default flags captured from the original call
    public final int flags;
    public final int flags1;
    public final int flags2;
    /**
     * Forwarded as is alongside flags, flags1 and flags2. This class never reads or changes any of
     * the four.
     */
    public final int defaults;

    /**
     * Takes 29 values in the same order as the fields and stores each reference without
     * validation, so null lambdas or null text reach the callee exactly as given.
     */
    public TextFieldLambda(String text, Function1 onTextChange, InputVariant variant, InputState.Type stateType,
            Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label,
            Function2 placeholder, Function2 leadingContent, Function2 trailingContent, Function2 prefix,
            Function2 suffix, Function2 helperText, boolean error, a0_2 visualTransformation,
            g1_2 keyboardOptions, f1_2 keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape,
            com.netflix.hawkins.compose.style.FieldColors colors, int flags, int flags1, int flags2,
            int defaults) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.variant = variant;
        this.stateType = stateType;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.prefix = prefix;
        this.suffix = suffix;
        this.helperText = helperText;
        this.error = error;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.flags = flags;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextFields.HawkinsTextFieldBasic(text, onTextChange, variant, stateType, modifier, enabled, readOnly,
                textStyle, label, placeholder, leadingContent, trailingContent, prefix, suffix, helperText, error,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                interactionSource, shape, colors, flags, flags1, flags2, defaults, (Composer) composer,
                (Integer) changed);
    }
}
