package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * GraphQL enum type `NGPFeature_Namespace`.
 */
enum class RequestQueueRequestFilter(
  val rawValue: String,
) {
  /**
   * Each rawValue must match the server string exactly, because fromValue compares
   * case-sensitively.
   */
  SOCIAL("SOCIAL"),

  OAUTH_LOGIN("OAUTH_LOGIN"),

  GUEST("GUEST"),

  KIDS_GAME("KIDS_GAME"),

  BACKTRACE_ATTACHMENT("BACKTRACE_ATTACHMENT"),

  CLCS_LOGIN("CLCS_LOGIN"),

  /**
   * UNKNOWN__ is left out of metadata's known values; fromValue returns it for any unmatched
   * string.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The [EnumType] definition of this type, with its known values.
     */
    val metadata: EnumType = EnumType("NGPFeature_Namespace",
        listOf("SOCIAL", "OAUTH_LOGIN", "GUEST", "KIDS_GAME", "BACKTRACE_ATTACHMENT", "CLCS_LOGIN")
    )

    /**
     * Returns the entry with the given raw value, or [UNKNOWN__] if there is none.
     */
    fun fromValue(`value`: String): RequestQueueRequestFilter =
        entries.firstOrNull { it.rawValue == `value` } ?: UNKNOWN__
  }
}
