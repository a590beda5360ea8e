package com.netflix.games.storage.blobs

/**
 * Blob container stores raw blob data together with its server sync timestamp.
 *
 * @property blob Raw Blob data
 * @property serverSyncTimestamp The last timestamp used to sync this data with server, or null.
 */
open class BlobContainer @JvmOverloads constructor(
    val blob: ByteArray? = null,
    val serverSyncTimestamp: String? = null,
) {

    // ByteArray needs a custom .equals()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match exactly, so a Base64BlobContainer never equals a plain
        // BlobContainer holding the same bytes.
        if (javaClass != other?.javaClass) return false

        other as BlobContainer

        // Arrays are compared by content, and a null blob only equals another null blob.
        if (blob != null) {
            if (other.blob == null) return false
            if (!blob.contentEquals(other.blob)) return false
        } else if (other.blob != null) {
            return false
        }
        if (serverSyncTimestamp != other.serverSyncTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps hashing consistent with the content-based equals.
        var result = blob?.contentHashCode() ?: 0
        result = 31 * result + (serverSyncTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The blob bytes are rendered as UTF-8 text.
        return "blob=${blob?.let { String(it) }}, serverSyncTimestamp=$serverSyncTimestamp"
    }
}
