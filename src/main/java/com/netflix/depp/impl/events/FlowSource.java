/*
 * Exposes an E_2 through flow() alongside emit, a Kotlin suspend function seen from Java that
 * accepts any non-null event.
 */
package com.netflix.depp.impl.events;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.E_2;

import org.jetbrains.annotations.NotNull;

public interface FlowSource {
    @NotNull
    E_2 flow();
    Object emit(@NotNull Object event, @NotNull Continuation<? super Unit> continuation);
}
