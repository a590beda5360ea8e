package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Values must equal the schema strings exactly. fromValue("profile_gate") returns UNKNOWN__, not
 * PROFILE_GATE.
 */
enum class ImageLoaderImageCache(
	val value: String
) {
	NONE(
		value = "NONE"
	),
	PROFILE_GATE(
		value = "PROFILE_GATE"
	),
	DISCOVERY_HOME(
		value = "DISCOVERY_HOME"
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
		 * The schema lists three values. UNKNOWN__ is only the local fallback.
		 */
		private val postLoginNavigation: EnumType = EnumType("NGPPostLoginNavigation", listOf(
				"NONE",
				"PROFILE_GATE",
				"DISCOVERY_HOME"))

		/** Returns the constant with the given value, or UNKNOWN__ if none matches. */
		fun fromValue(`value`: String): ImageLoaderImageCache = entries.find { it.value == value } ?:
		    UNKNOWN__

		val type: EnumType
			get() = postLoginNavigation
	}
}
