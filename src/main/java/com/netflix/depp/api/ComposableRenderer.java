/*
 * Declares a rendering contract for payloads whose type T is bounded by G_2, with every call
 * taking a non-null RenderContext. Three methods take a Composer plus an int changed argument and
 * return nothing; they differ in whether they also receive a T_2 items target or a Modifier.
 * createSlot instead takes an L_2 list state and returns a non-null RenderHandle.
 */
package com.netflix.depp.api;

import androidx.compose.foundation.lazy.L_2;
import androidx.compose.foundation.lazy.T_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.apollographql.apollo.api.G_2;

import org.jetbrains.annotations.NotNull;

public interface ComposableRenderer {
    <T extends G_2> void renderItem(@NotNull RenderContext context, @NotNull Payload<T> payload, @NotNull T_2 items, Composer composer, int changed);
    <T extends G_2> void renderContent(@NotNull RenderContext context, Payload<T> payload, Composer composer, int changed);
    @NotNull
    <T extends G_2> RenderHandle createSlot(@NotNull RenderContext context, @NotNull L_2 listState, Payload<T> payload);
    <T extends G_2> void renderModified(@NotNull RenderContext context, Payload<T> payload, @NotNull Modifier modifier, Composer composer, int changed);
}
