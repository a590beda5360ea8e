/*
 * Maps the GraphQL enum NGPProfileSwitchFailureReason onto Kotlin constants, each keeping its
 * schema spelling in rawValue. fromRawValue turns a server string into a constant and falls back
 * to UNKNOWN__ for anything it cannot match. The type property lists the schema values for Apollo
 * and leaves out UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The failures reasons that can occur when switching to a profile
 */
enum class ProfileSwitchFailureReason(val rawValue: String) {
    PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
    PASSPORT_INVALID("PASSPORT_INVALID"),
    PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
    /**
     * This raw value and the one below differ only in spelling, and fromRawValue matches exactly,
     * so each decodes to its own constant.
     */
    PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
    PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
    UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
    FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
    CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
    CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
    GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
    AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
    GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
    FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
    PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
    PROFILE_DELETED("PROFILE_DELETED"),
    /**
     * UNKNOWN__ is not a schema value; it is the fallback that fromRawValue returns, and it is
     * absent from the type list.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans values() in declaration order for an exact, case-sensitive match. For example,
         * "PROFILE_DELETED" gives PROFILE_DELETED, while "profile_deleted" or any unlisted string
         * gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ProfileSwitchFailureReason = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        val type = EnumType("NGPProfileSwitchFailureReason", listOf(
        "PASSPORT_NOT_AVAILABLE",
        "PASSPORT_INVALID",
        "PROFILE_ACCESS_PIN_NOT_SUPPLIED",
        "PROFILE_ACCCESS_PIN_INCORRECT",
        "PROFILE_ACCESS_PIN_INCORRECT",
        "UNEXPECTED_INTERNAL_FAILURE",
        "FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER",
        "CUSTOMER_LOOKUP_FAILURE",
        "CUSTOMER_NOT_FOUND",
        "GAMER_ID_CREATION_FAILURE",
        "AUTHORIZATION_FAILURE",
        "GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD",
        "FAILED_TO_CREATE_GAMER_ACCESS_TOKEN",
        "PROFILE_NOT_MATURE_ENOUGH",
        "PROFILE_DELETED"))
    }
}
