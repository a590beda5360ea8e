/*
 * Keeps the arguments of one container-content render so the Compose runtime can run it again
 * later. invoke casts the composer and change value it receives and passes them, with every
 * captured field, to TextFieldContainer.renderContainerContent.
 */
package com.netflix.hawkins.d.c;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that renders the text field container content again with its captured arguments.
 */
public final class IconLambda implements Function2 {
    public final com.netflix.hawkins.compose.style.FieldColors colors;
    public final boolean enabled;
    public final boolean error;
    public final InteractionSource interactionSource;
    public final Function2 content;

    public IconLambda(com.netflix.hawkins.compose.style.FieldColors colors, boolean enabled, boolean error,
            InteractionSource interactionSource, Function2 content) {
        this.colors = colors;
        this.enabled = enabled;
        this.error = error;
        this.interactionSource = interactionSource;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TextFieldContainer.renderContainerContent(colors, enabled, error, interactionSource, content,
                (Composer) composer, (Integer) changed);
    }
}
