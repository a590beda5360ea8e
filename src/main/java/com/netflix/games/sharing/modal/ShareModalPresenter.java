/*
 * Declares one suspending call that takes a non-null ShareModalConfig and a continuation and
 * completes with Unit.
 */
package com.netflix.games.sharing.modal;

import com.netflix.games.sharing.ShareModalConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ShareModalPresenter {

    Object show(@NotNull ShareModalConfig gameTitle, @NotNull Continuation<? super Unit> $completion);
}
