/*
 * Defines the GraphQL object type AB74214_PinotEpisodicRollingReleaseEntityTreatment as a compiled
 * ObjectType in a companion value, so other code can refer to it without an instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74214_PinotEpisodicRollingReleaseEntityTreatment {
  companion object {
    /**
     * The six values passed to interfaces() are recorded as the types this object implements when
     * build() runs.
     */
    val type: ObjectType = ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseEntityTreatment")
        .interfaces(
          listOf(
            RollingReleaseTreatmentInterface.type,
            LoggerState.schema,
            RollingReleaseEntityInterface.type,
            PushNotificationPresented.type,
            PushTokenRequested.token,
            Command.type,
          ),
        )
        .build()
  }
}
