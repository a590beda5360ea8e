/*
 * Maps game trial states between GraphQL raw strings and enum constants. UNKNOWN__ is not in the
 * schema's three values, so in this code it only comes from the fromRawValue fallback for
 * unmatched strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGP_GameTrialStatus(val rawValue: String) {
  NONE("NONE"),

  ACTIVE("ACTIVE"),

  ENDED("ENDED"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val schema: EnumType =
        EnumType("NGP_GameTrialStatus", listOf("NONE","ACTIVE","ENDED"))

    // Unrecognised raw values map to UNKNOWN__.
    fun fromRawValue(name: String): NGP_GameTrialStatus = entries.firstOrNull { it.rawValue == name }
        ?: UNKNOWN__
  }
}
