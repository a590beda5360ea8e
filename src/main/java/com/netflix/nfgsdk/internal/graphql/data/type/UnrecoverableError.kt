/*
 * Declares the GraphQL object type "PinotSmallGameUpdateWithAppIconEntityTreatment", implementing
 * the EntityTreatment and Command interfaces, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UnrecoverableError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotSmallGameUpdateWithAppIconEntityTreatment")
        .interfaces(
            listOf(
                EntityTreatment.type,
                Command.type
            )
        )
        .build()
  }
}
