package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type `PinotTrailersSectionTreatment`.
 */
class RenderNavigationLevel {
  /**
   * Declared only under SectionTreatment, the same as the other section treatments here.
   */
  companion object {
    /**
     * The [ObjectType] definition of this type, with the interfaces it implements.
     */
    val definition: ObjectType = ObjectType.Builder("PinotTrailersSectionTreatment")
        .interfaces(listOf(SectionTreatment.type()))
        .build()
  }

}
