/*
 * Declares GraphQL object type "PinotStandardCardEntityTreatment", implementing the interfaces
 * from EntityTreatment, CardTreatment and Command, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class WebViewDebug {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardCardEntityTreatment")
        .interfaces(
            listOf(
                EntityTreatment.type,
                CardTreatment.type,
                Command.type
            )
        )
        .build()
  }
}
