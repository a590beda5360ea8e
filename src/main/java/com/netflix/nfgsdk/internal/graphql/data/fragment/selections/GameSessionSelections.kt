/*
 * Selects the fields of a game session: its ID, version, session ID, display string, expiry and
 * tracking info. Tracking info always yields __typename and requestId. It yields the game identity
 * fields only through the PinotGamesSdkPageTrackingInfo fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GuestModeSetupEnd as TrackingInfoType

public object GameSessionSelections {
  /**
   * Both IDs are nullable and are reached only through the fragment below.
   */
  private val gameIdentityFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("gameId", GraphQLID.type).build(),
    CompiledField.Builder("gameUnifiedEntityId", GraphQLID.type).build()
  )

  /**
   * requestId sits outside the fragment, so it is read for any tracking info type. gameId and
   * gameUnifiedEntityId apply only when the typename is PinotGamesSdkPageTrackingInfo.
   */
  private val trackingInfoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("requestId", GraphQLID.type.notNull()).build(),
    CompiledFragment.Builder("PinotGamesSdkPageTrackingInfo",
        listOf("PinotGamesSdkPageTrackingInfo")
        ).selections(gameIdentityFields).build()
  )

  /**
   * The server's expires field is aliased, so the response holds it under the key expiresTime.
   * Only id is non-null here.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("expires", DateTime.type).alias("expiresTime").build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("version", GraphQLString.type).build(),
    CompiledField.Builder("sessionId", GraphQLID.type).build(),
    CompiledField.Builder("displayString", GraphQLString.type).build(),
    CompiledField.Builder("trackingInfo", TrackingInfoType.diff()).selections(trackingInfoFields).build()
  )

  public val selections: List<CompiledSelection>
    get() = fields
}
