package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type `PinotTrailerWithAppIconEntityTreatment`.
 */
class RegisterForPushNotifications {
  /**
   * Only EntityTreatment and Command are declared, so only fragments on those interfaces match.
   */
  companion object {
    /**
     * The [ObjectType] definition of this type, with the interfaces it implements.
     */
    val definition: ObjectType = ObjectType.Builder("PinotTrailerWithAppIconEntityTreatment")
        .interfaces(listOf(EntityTreatment.type, Command.type))
        .build()
  }
}
