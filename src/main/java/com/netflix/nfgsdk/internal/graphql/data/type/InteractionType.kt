/*
 * Maps raw interaction-type strings to enum constants and falls back to UNKNOWN__ for any string
 * that matches none of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class InteractionType(val rawValue: String) {
    UNKNOWN_INTERACTION_TYPE("UNKNOWN_INTERACTION_TYPE"),
    HANDLE("HANDLE"),
    CHAT_MESSAGE("CHAT_MESSAGE"),
    COMMUNITY_GUIDELINES("COMMUNITY_GUIDELINES"),
    INAPPROPRIATE_CONTENT("INAPPROPRIATE_CONTENT"),
    /**
     * Returned by safeValueOf for raw values this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds only the five named values; UNKNOWN__ is left out of this list.
         */
        private val type: EnumType = EnumType("InteractionType", listOf(
                "UNKNOWN_INTERACTION_TYPE",
                "HANDLE",
                "CHAT_MESSAGE",
                "COMMUNITY_GUIDELINES",
                "INAPPROPRIATE_CONTENT"
        ))

        fun safeValueOf(rawValue: String): InteractionType {
            // The match is exact and case-sensitive over all entries, including UNKNOWN__. So
            // "handle" yields UNKNOWN__, and so does the literal "UNKNOWN__", which matches
            // itself.
            return entries.find {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
