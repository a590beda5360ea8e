/*
 * Declares the cloud save calls. Each one answers through a callback. A read or a write that meets
 * differing local and server copies reports a Conflict in its result instead of failing. The game
 * then passes that blob's name to resolveConflict with its chosen resolution.
 */
package com.netflix.games.storage.blobs

import com.netflix.games.Callback

/**
 * Cloud save: the player's named blobs, kept on the device and synced with the server.
 */
interface BlobStoreApi {
    fun getPlayerBlobs(callback: Callback<List<String>>)

    fun readPlayerBlob(name: String, callback: Callback<ReadPlayerBlobResult>)

    /**
     * On success the result's conflict is null; otherwise the write stopped at that conflict.
     */
    fun writePlayerBlob(name: String, container: BlobContainer, callback: Callback<WritePlayerBlobResult>)

    fun deletePlayerBlob(name: String, callback: Callback<DeletePlayerBlobResult>)

    /** Settles a conflict between the local and the remote copy of a blob. */
    fun resolveConflict(name: String, resolution: ConflictResolution, callback: Callback<Unit>)
}
