package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class FriendshipRecommendationReason(val rawValue: String) {
    /**
     * The recommendation is based on the user and recommend profiles belong to the same customer account
     */
    SAME_ACCOUNT("SAME_ACCOUNT"),
    GAME_INTERACTION("GAME_INTERACTION"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Any string not listed maps to UNKNOWN__ instead of throwing, such as a value the server
         * adds later.
         */
        fun fromRawValue(rawValue: String): FriendshipRecommendationReason = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * UNKNOWN__ is left out of the schema value list.
         */
        val type = EnumType("NGPFriendship_RecommendationReason", listOf(
        "SAME_ACCOUNT",
        "GAME_INTERACTION"))
    }
}
