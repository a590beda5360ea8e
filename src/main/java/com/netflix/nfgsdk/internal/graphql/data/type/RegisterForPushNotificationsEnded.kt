package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type `PinotStandardChannelSectionTreatment`.
 */
class RegisterForPushNotificationsEnded {
  /**
   * SectionTreatment is the only interface declared, so only fragments on it match.
   */
  companion object {
    /**
     * The [ObjectType] definition of this type, with the interfaces it implements.
     */
    val definition: ObjectType = ObjectType.Builder("PinotStandardChannelSectionTreatment")
        .interfaces(listOf(SectionTreatment.type()))
        .build()
  }
}
