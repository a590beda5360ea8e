/*
 * Query contract over Slot records in the same suspend shape: each method takes a Continuation and
 * returns Object. Reads resolve to one Slot, a string value, or lists of Slots or strings, and
 * writes resolve to Unit. Slots are selected by key together with a name or verificationID and
 * usually an int index. Unlike SlotDao, this contract has no transaction or close method.
 */
package com.netflix.nfgsdk.internal.zenvadex.db;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SlotQueries{
    Object insertSlot(@NotNull Slot slot, @NotNull Continuation<? super Unit> continuation);

    Object updateIndex(
            @NotNull String key,
            @NotNull String name,
            int index,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * Takes no key or filter argument and resolves to a list of Slots.
     */
    Object getAll(@NotNull Continuation<? super List<Slot>> continuation);

    Object replaceSlot(
            @NotNull String key,
            @NotNull String name,
            @NotNull String value,
            @NotNull Continuation<? super Unit> continuation);

    Object findOne(
            @NotNull String key,
            @NotNull String name,
            int index,
            @NotNull Continuation<? super Slot> continuation);

    /**
     * removeSlot and readValue identify a record by key and verificationID; readValue and
     * clearIndex also need an index.
     */
    Object removeSlot(
            @NotNull String key,
            @NotNull String verificationID,
            @NotNull Continuation<? super Unit> continuation);

    Object readValue(
            @NotNull String key,
            @NotNull String verificationID,
            int index,
            @NotNull Continuation<? super String> continuation);

    Object clearIndex(@NotNull String key, @NotNull String verificationID, int index, @NotNull Continuation<? super Unit> continuation);

    Object findAll(@NotNull String key, @NotNull Continuation<? super List<Slot>> continuation);

    Object findByName(@NotNull String key, @NotNull String name, @NotNull String value, @NotNull Continuation<? super Slot> continuation);

    /**
     * Matches against a list of indexes instead of a single int.
     */
    Object findByIndexes(
            @NotNull String key,
            @NotNull String value,
            @NotNull List<Integer> index,
            @NotNull Continuation<? super Slot> continuation);

    Object listKeys(@NotNull String key,  @NotNull Continuation<? super List<String>> continuation);

    Object listIds(Integer index, @NotNull Continuation<? super List<String>> continuation);

    Object listNames(@NotNull String key, int index,  @NotNull Continuation<? super List<String>> continuation);
}
