/*
 * Describes an object type that implements only PinotBaseSectionTreatment, built once in the
 * companion; the name it registers starts with a lowercase "ab", unlike the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Ab67034_PinotVerticalClipGridSectionTreatment {
  companion object {
    private val value: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipGridSectionTreatment")
      .interfaces(listOf(PinotBaseSectionTreatment.type()))
      .build()

    fun type(): ObjectType = value
  }
}
