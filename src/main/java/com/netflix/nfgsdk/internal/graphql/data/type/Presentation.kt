/*
 * Builds one object type descriptor with a single interface, obtained by calling resetState.type()
 * when the companion initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Presentation {
  companion object {
    val type: ObjectType =
            ObjectType.Builder("PinotStandardContinueEngagingSectionTreatment")
                    .interfaces(listOf(resetState.type())).build()
  }
}
