/*
 * Translates raw strings of the schema enum NGPCreateGamingWebSocketAccessTokenReason into Kotlin
 * entries. Any string that is not listed maps to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class RequestResourceLocationType(val rawValue: String) {
    PASSPORT_INVALID(rawValue="PASSPORT_INVALID"),
    UNEXPECTED_INTERNAL_FAILURE(rawValue="UNEXPECTED_INTERNAL_FAILURE"),
    FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN(rawValue="FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
    /**
     * Fallback returned by [fromRawValue] when no entry has the given raw value.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans entries for an exact, case-sensitive rawValue match. For example,
         * "PASSPORT_INVALID" gives PASSPORT_INVALID, while "passport_invalid" falls through to
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): RequestResourceLocationType = RequestResourceLocationType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * The schema metadata lists only the three named values, so UNKNOWN__ never appears here.
         */
        val reasonType: EnumType = EnumType(
           "NGPCreateGamingWebSocketAccessTokenReason",
            listOf("PASSPORT_INVALID","UNEXPECTED_INTERNAL_FAILURE","FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN")
        )
    }
}
