/*
 * Input with three optional fields, each defaulting to Optional.Absent so an unset field is
 * omitted from the request instead of sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkResponse as GrowthNodeType

public data class GrowthInputNode(
  public val inputNode: Optional<String> = Optional.Absent,
  public val inputUserJourneyNode: Optional<UserJourneyNodeInput> = Optional.Absent,
  public val nodeType: Optional<GrowthNodeType> = Optional.Absent,
)
