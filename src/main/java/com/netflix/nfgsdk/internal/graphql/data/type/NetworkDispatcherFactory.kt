/*
 * Holds the GrowthContextInput GraphQL input as four Apollo Optional fields, each defaulting to
 * Absent so an unset field stays distinct from one present with a null value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthInputNode as onStarted
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthAction as create

/**
 * Input for GrowthContextInput; every field defaults to absent.
 */
data class NetworkDispatcherFactory(
  @get:JvmName("putMetric")
  public val growthInputNode: Optional<onStarted?> = Optional.Absent,
  @get:JvmName("set")
  public val growthAction: Optional<create?> = Optional.Absent,
  @get:JvmName("getMetric")
  public val growthActionName: Optional<String?> = Optional.Absent,
  @get:JvmName("CompositeMetrics")
  public val sessionId: Optional<String?> = Optional.Absent,
) {
  /**
   * Prints the GraphQL input name, not the class name, and shows each field as its Optional
   * wrapper.
   */
  override fun toString(): String =
      "GrowthContextInput(growthInputNode=$growthInputNode, growthAction=$growthAction, growthActionName=$growthActionName, sessionId=$sessionId)"
}
