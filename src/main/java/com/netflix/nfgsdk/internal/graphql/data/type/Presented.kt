/*
 * Builds one object type descriptor with the same single interface as Presentation, under another
 * type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Presented {
  companion object {
    val type: ObjectType =
            ObjectType.Builder("PinotCategoricalSectionTreatment")
                    .interfaces(listOf(resetState.type())).build()
  }
}
