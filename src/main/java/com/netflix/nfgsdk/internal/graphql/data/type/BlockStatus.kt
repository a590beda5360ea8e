/*
 * Maps the privacy block status between its GraphQL text and a constant: type() hands out the
 * schema enum, which lists NONE and BLOCKED but not the client-side UNKNOWN__, and fromText scans
 * the three entries for equal text.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class BlockStatus(val text: String) {
  NONE("NONE"),
  BLOCKED("BLOCKED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val identifier: EnumType = EnumType("NGPPlayerPrivacy_BlockStatus", listOf("NONE", "BLOCKED"))

    fun type(): EnumType = identifier

    /**
     * Exact, case-sensitive match, so "blocked" returns UNKNOWN__; unmatched text never throws.
     */
    fun fromText(text: String): BlockStatus {
    val enumValue = entries.find { it.text == text  }
	if (enumValue != null) {
     	return enumValue
	}
	return UNKNOWN__
    }
  }
}
