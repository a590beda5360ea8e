package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type `PinotContinueWatchingEntityTreatment`.
 */
class PushServiceInitialized {
  /**
   * The interface list lets fragments on any of these four interfaces match this object type.
   */
  companion object {
    /**
     * The [ObjectType] definition of this type, with the interfaces it implements.
     */
    val definition: ObjectType = ObjectType.Builder("PinotContinueWatchingEntityTreatment")
        .interfaces(
      listOf(EntityTreatment.type, ContinueWatchingTreatment.definition, PushNotificationPresented.type, Command.type
      )
    ).build()
  }
}
