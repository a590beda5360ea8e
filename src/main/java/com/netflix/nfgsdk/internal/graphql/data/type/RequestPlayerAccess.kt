package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type `PinotProfileSectionTreatment`.
 */
class RequestPlayerAccess {
  /**
   * Declared only under SectionTreatment, so only fragments on it match.
   */
  companion object {
    /**
     * The [ObjectType] definition of this type, with the interfaces it implements.
     */
    val definition: ObjectType = ObjectType.Builder("PinotProfileSectionTreatment")
        .interfaces(listOf(SectionTreatment.type()))
        .build()
  }
}
