package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Each value must match the schema string exactly. fromValue compares case-sensitively, so "you"
 * yields UNKNOWN__.
 */
enum class HttpStack(
	val value: String
) {
	YOU(
		value = "YOU"
	),
	FRIENDS(
		value = "FRIENDS"
	),
	/**
	 * An enum constant generated for unknown values.
	 * If you see this, your schema is probably out of date
	 */
	UNKNOWN__(
		value = "UNKNOWN__"
	);

	companion object {
		/**
		 * UNKNOWN__ is absent from the schema list.
		 */
		private val settingScope: EnumType = EnumType("NGPPlayerPrivacy_SettingScope", listOf(
				"YOU",
				"FRIENDS"))

		/** Returns the constant with the given value, or UNKNOWN__ if none matches. */
		fun fromValue(`value`: String): HttpStack = entries.find { it.value == value } ?: UNKNOWN__

		val type: EnumType
			get() = settingScope
	}
}
