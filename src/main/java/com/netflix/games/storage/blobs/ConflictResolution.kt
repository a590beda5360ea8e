/*
 * Maps the integer codes 0 and 1 to the two conflict choices; fromValue throws
 * IndexOutOfBoundsException for any other integer.
 */
package com.netflix.games.storage.blobs

enum class ConflictResolution(val value: Int) {
    KEEP_LOCAL(0),
    KEEP_REMOTE(1),
    ;

    companion object {
        @JvmStatic
        fun fromValue(value: Int) = when (value) {
            KEEP_LOCAL.value -> KEEP_LOCAL
            KEEP_REMOTE.value -> KEEP_REMOTE
            else -> throw IndexOutOfBoundsException("Invalid value $value for ConflictResolution")
        }
    }
}
