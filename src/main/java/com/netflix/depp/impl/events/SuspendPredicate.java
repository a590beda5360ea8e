/*
 * Tests a non-null event against a T_2 list as a Kotlin suspend function whose continuation
 * receives a Boolean.
 */
package com.netflix.depp.impl.events;

import androidx.compose.foundation.lazy.T_2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SuspendPredicate {
    Object matches(@NotNull T_2 list, @NotNull Object event, @NotNull Continuation<? super Boolean> continuation);
}
