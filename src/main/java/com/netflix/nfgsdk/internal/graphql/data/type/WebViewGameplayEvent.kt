/*
 * Declares GraphQL object type "PinotStandardChannelEntityTreatment", implementing the
 * EntityTreatment and Command interfaces, built once when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class WebViewGameplayEvent {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardChannelEntityTreatment")
        .interfaces(
            listOf(
                EntityTreatment.type,
                Command.type
            )
        )
        .build()
  }
}
