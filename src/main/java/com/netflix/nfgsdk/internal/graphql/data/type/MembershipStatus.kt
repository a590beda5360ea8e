/*
 * Maps membership states between GraphQL raw strings and enum constants. The schema lists four
 * values and leaves out UNKNOWN__, so in this code UNKNOWN__ only comes from the fromRawValue
 * fallback. That lookup scans the entries in order and needs an exact, case-sensitive match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class MembershipStatus(val rawValue: String) {
  CURRENT_MEMBER("CURRENT_MEMBER"),

  FORMER_MEMBER("FORMER_MEMBER"),

  NEVER_MEMBER("NEVER_MEMBER"),

  NON_REGISTERED_MEMBER("NON_REGISTERED_MEMBER"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val schema: EnumType =
        EnumType("MembershipStatus", listOf("CURRENT_MEMBER","FORMER_MEMBER","NEVER_MEMBER","NON_REGISTERED_MEMBER"))

    // Unrecognised raw values map to UNKNOWN__.
    fun fromRawValue(name: String): MembershipStatus = entries.firstOrNull { it.rawValue == name }
        ?: UNKNOWN__
  }
}
