/*
 * Store contract for named slot data in which every method returns void, so no method returns a
 * result to the caller. The plain writes take a slot name and a data string. The option-taking
 * variants add a ZenvaDexOperation, a boxed Boolean flag, a resolution string and a conflict id.
 * saveSlot and clearSlotResolved also take a ConflictResolution strategy.
 */
package com.netflix.nfgsdk.internal.zenvadex.store;

import com.netflix.games.storage.blobs.ConflictResolution;
import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexOperation;
import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * onResult and onError take the same ZenvaDexOperation and conflictId types as the option-taking
 * writes, and their throwable and conflictId may be null.
 */
public interface ZenvaDexStore {
    void writeSlot(@NotNull String name, @NotNull String data);
    void readSlot(@NotNull String name, @NotNull String data);

    void writeSlotWithOptions(@NotNull String name, @NotNull String data, @NotNull ZenvaDexOperation slot, Boolean allowZenvaDex, String resolution,  String conflictId);
    void clearSlotWithOptions(@NotNull String name, @NotNull String data, @NotNull ZenvaDexOperation slot, Boolean allowZenvaDex, String resolution,  String conflictId);
    void readSlots(@NotNull List<Slot> slots);
    void saveSlot(@NotNull String name, @NotNull String data, @NotNull ZenvaDexOperation slot,  @NotNull ConflictResolution strategy, Boolean allowZenvaDex, String resolution,  String conflictId);
    void saveBytes(@NotNull String name, @NotNull String data, @NotNull ZenvaDexOperation slot, byte[] bytes, Boolean allowZenvaDex, String resolution,  String conflictId);
    void writeBytes(@NotNull String name, @NotNull String data, byte[] bytes);
    void clearSlot(@NotNull String name);
    void clearSlotResolved(@NotNull String name, @NotNull String data, @NotNull ConflictResolution strategy);
    void onResult(@NotNull String name, @NotNull ZenvaDexOperation slot, String conflictId);
    void onError(@NotNull ZenvaDexOperation slot, Throwable throwable, String conflictId);
}
