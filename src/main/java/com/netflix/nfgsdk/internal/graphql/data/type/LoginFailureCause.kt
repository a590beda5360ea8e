/*
 * Converts LoginFailureCause strings from GraphQL responses into enum constants, with UNKNOWN__
 * standing for any value outside the schema's nine names held in type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class LoginFailureCause(
	val rawValue: String,
) {
	INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
	INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
	INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
	INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
	THROTTLING("THROTTLING"),
	INELIGIBLE("INELIGIBLE"),
	APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
	UNKNOWN_ERROR("UNKNOWN_ERROR"),
	ACCOUNT_PASSWORD_NOT_SET("ACCOUNT_PASSWORD_NOT_SET"),
	UNKNOWN__("UNKNOWN__"),
	;

	companion object {
		/**
		 * The schema's value list leaves out UNKNOWN__, which exists only on the Kotlin side as a
		 * fallback.
		 */
		val type: EnumType = EnumType(
			name = "LoginFailureCause",
			values = listOf(
				"INCORRECT_USER_LOGIN_ID",
				"INCORRECT_PHONE_NUMBER",
				"INCORRECT_PASSWORD",
				"INACTIVE_SUBSCRIPTION",
				"THROTTLING",
				"INELIGIBLE",
				"APP_UPDATE_REQUIRED",
				"UNKNOWN_ERROR",
				"ACCOUNT_PASSWORD_NOT_SET",
			),
		)

		/**
		 * UNKNOWN_ERROR is a real schema value and maps to itself; only unmatched strings such as
		 * "LOCKED" become UNKNOWN__, and matching is case-sensitive.
		 */
		fun fromRawValue(rawValue: String): LoginFailureCause = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
	}
}
