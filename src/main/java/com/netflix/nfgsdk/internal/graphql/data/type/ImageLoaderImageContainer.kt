package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Only GAME is defined, so every other incoming value, such as "APP", maps to UNKNOWN__.
 */
enum class ImageLoaderImageContainer(
	val value: String
) {
	GAME(
		value = "GAME"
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
		 * UNKNOWN__ is not part of the schema list.
		 */
		private val appType: EnumType = EnumType("NGPPresence_AppType", listOf(
				"GAME"))

		/** Returns the constant with the given value, or UNKNOWN__ if none matches. */
		fun fromValue(`value`: String): ImageLoaderImageContainer = entries.find { it.value == value }
		    ?: UNKNOWN__

		val type: EnumType
			get() = appType
	}
}
