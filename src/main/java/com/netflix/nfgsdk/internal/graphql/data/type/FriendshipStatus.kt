/*
 * Converts a friendship status between its GraphQL raw value and a constant: validator() hands out
 * the private schema enum type, and fromRawValue scans the five entries for an equal raw value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class FriendshipStatus(val rawValue: String) {
    NONE("NONE"),
    FRIENDS("FRIENDS"),
    SENT_FRIEND_INVITE("SENT_FRIEND_INVITE"),
    RECEIVED_FRIEND_INVITE("RECEIVED_FRIEND_INVITE"),
    /**
     * fromRawValue returns this for any string outside the four listed values, and for "UNKNOWN__"
     * itself.
     */
    UNKNOWN__("UNKNOWN__"),

    /**
     * This semicolon ends the entry list so that the companion object can follow.
     */
    ;

    companion object {
        /**
         * Lists only four values; UNKNOWN__ is left out.
         */
        private val type: EnumType = EnumType("NGPFriendship_FriendshipStatus", listOf("NONE", "FRIENDS", "SENT_FRIEND_INVITE", "RECEIVED_FRIEND_INVITE"))

        fun validator() = type

        // Unmatched raw values map to UNKNOWN__
        fun fromRawValue(rawValue: String): FriendshipStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
