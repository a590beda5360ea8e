/*
 * Holds the GrowthPlayerSupportUrlInput GraphQL input, where only gameId is a plain value and the
 * Optional fields have no defaults, so callers must pass Optional.Absent to leave one out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input for GrowthPlayerSupportUrlInput.
 */
data class NoConnectionError(
  @get:JvmName("putMetric")
  public val gameId: Int,
  @get:JvmName("CompositeMetrics")
  public val appVersion: Optional<String?>,
  @get:JvmName("set")
  public val sdkVersion: Optional<String?>,
  @get:JvmName("diff")
  public val metadata: Optional<List<Request?>?>,
) {
  /**
   * Shows metadata as its Optional wrapper, which may hold null or a list that contains nulls.
   */
  override fun toString(): String =
      "GrowthPlayerSupportUrlInput(gameId=$gameId, appVersion=$appVersion, sdkVersion=$sdkVersion, metadata=$metadata)"
}
