/*
 * Exposes one Apollo ObjectType for ab67034_PinotVerticalClipTallSectionTreatment, implementing
 * whatever VerticalClipTallSectionInterface.type() returns. getType hands back that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034_PinotVerticalClipTallSectionTreatment {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipTallSectionTreatment")
        .interfaces(listOf(VerticalClipTallSectionInterface.type())).build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
