/*
 * Coroutine data-access contract for slot records addressed by a key, a name and an integer slot
 * index. Each method except close takes a Continuation and returns Object, the shape Kotlin
 * suspend functions have when seen from Java: the result either comes back directly or later
 * through the continuation. runInTransaction hands its block this same interface plus a
 * continuation typed to the block's result T, so several calls can be grouped inside one block.
 */
package com.netflix.nfgsdk.internal.zenvadex.db;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface SlotDao {
    Object insert(@NotNull Slot slot, @NotNull Continuation<? super Unit> continuation);

    Object update(@NotNull Slot slot, @NotNull Continuation<? super Unit> continuation);

    Object upsertSlot(@NotNull String key, @NotNull String name, @NotNull String jsonString, @NotNull Continuation<? super Slot> continuation);

    /**
     * findSlot and getValue take the same key, name and index triple; getValue resolves to a
     * string instead of a Slot.
     */
    Object findSlot(@NotNull String key, @NotNull String name, int slotIndex,  @NotNull Continuation<? super Slot> continuation);
    Object getValue(@NotNull String key, @NotNull String name, int slotIndex,  @NotNull Continuation<? super String> continuation);

    Object deleteByName(@NotNull String key,  @NotNull Continuation<? super Unit> continuation);

    Object getAllKeys( @NotNull Continuation<? super List<String>> continuation);

    Object findSlotByIndexes(@NotNull String key, @NotNull String name, @NotNull List<Integer> index,  @NotNull Continuation<? super Slot> continuation);

    /**
     * The only method that declares DatabaseException, which is thrown from the call itself rather
     * than through the continuation.
     */
    Object listValues(@NotNull String key,  @NotNull Continuation<? super List<String>> continuation) throws DatabaseException;

    Object saveValue(@NotNull String key, @NotNull String jsonString, int slotIndex, @NotNull Continuation<? super Unit> cont);

    Object deleteWithIndex(@NotNull String key, @NotNull String name, int slotIndex,  @NotNull Continuation<? super Unit> continuation);

    Object renameSlot(@NotNull String key,  @NotNull String name, @NotNull String newName, @NotNull Continuation<? super Unit> continuation);

    Object deleteSlot(@NotNull String key, @NotNull String jsonString, @NotNull Continuation<? super Unit> continuation);

    Object clearSlots(String key,  @NotNull Continuation<? super Unit> continuation);

    Object findKeys(@NotNull String key, @NotNull Continuation<? super List<String>> continuation);

    Object listByKind(@NotNull String name, int index,  @NotNull Continuation<? super List<String>> continuation);

    <T> Object runInTransaction(@NotNull Function2<? super SlotDao, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> cont);

    /**
     * The only member with no continuation, so it returns synchronously.
     */
    void close();
}
