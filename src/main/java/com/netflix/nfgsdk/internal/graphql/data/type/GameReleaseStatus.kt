/*
 * Maps the NGP_GameReleaseStatus GraphQL enum onto Kotlin constants, with UNKNOWN__ catching any
 * raw value the schema list does not name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class GameReleaseStatus(
	val rawValue: String,
) {
	PRE_RELEASE("PRE_RELEASE"),
	PRE_RELEASE_TESTING("PRE_RELEASE_TESTING"),
	RELEASED("RELEASED"),
	NEARING_SUNSET("NEARING_SUNSET"),
	SUNSET("SUNSET"),
	UNAVAILABLE("UNAVAILABLE"),
	UNKNOWN__("UNKNOWN__"),
	;

	companion object {
		val type: EnumType = EnumType(
			name = "NGP_GameReleaseStatus",
			values = listOf(
				"PRE_RELEASE",
				"PRE_RELEASE_TESTING",
				"RELEASED",
				"NEARING_SUNSET",
				"SUNSET",
				"UNAVAILABLE",
			),
		)

		/**
		 * Searches the entries in order for an exact, case-sensitive match, so "SUNSET" gives
		 * SUNSET while "RETIRED" falls back to UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String): GameReleaseStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
	}
}
