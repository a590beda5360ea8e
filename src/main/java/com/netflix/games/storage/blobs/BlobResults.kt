package com.netflix.games.storage.blobs

/**
 * A blob whose copy on this device and copy on the server differ; the game settles it with
 * [BlobStoreApi.resolveConflict].
 */
data class Conflict(val remoteBlob: BlobContainer, val localBlob: BlobContainer)

/** The blob read, or the conflict that keeps it from being read. */
data class ReadPlayerBlobResult(val blob: BlobContainer?, val conflict: Conflict?)

/** Null when the blob was written, else the conflict it ran into. */
data class WritePlayerBlobResult(val conflict: Conflict?)
