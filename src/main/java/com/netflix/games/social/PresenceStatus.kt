/*
 * Maps a numeric presence code to a status, where 0 means online and any other value offline.
 */
package com.netflix.games.social

enum class PresenceStatus(val value: Int) {
    ONLINE(0),
    OFFLINE(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): PresenceStatus {
            return when(value) {
                0 -> ONLINE
                else -> OFFLINE
            }
        }
    }
}
