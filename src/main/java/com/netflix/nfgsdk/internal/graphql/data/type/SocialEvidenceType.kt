/*
 * Maps a social evidence kind between its raw string, held in the backticked value property, and a
 * constant; since the schema lists only SAME_ACCOUNT, every other string that fromValue sees
 * becomes UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class SocialEvidenceType(
  public val `value`: String
) {
  SAME_ACCOUNT("SAME_ACCOUNT"),
  /**
   * Fallback for values this enum does not know
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("NGPSocial_EvidenceType", listOf("SAME_ACCOUNT"))

    /**
     * An unmatched string, including "UNKNOWN__" itself, yields UNKNOWN__ rather than an
     * exception.
     */
    public fun fromValue(`value`: String): SocialEvidenceType = entries.find { it.value == value } ?:
        UNKNOWN__
  }
}
