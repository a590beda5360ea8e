/*
 * Reports availability through isAvailable, a Kotlin suspend function whose continuation receives
 * a Boolean.
 */
package com.netflix.games.availability;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface Availability {
    Object isAvailable(@NotNull Continuation<? super Boolean> continuation);
}
