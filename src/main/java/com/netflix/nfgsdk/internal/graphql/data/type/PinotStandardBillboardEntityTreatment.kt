package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardBillboardEntityTreatment {
  companion object {
    /**
     * Declares nine interfaces. The list is evaluated once, so each listed type() runs when the
     * companion initializes, not on each call.
     */
    private val SCHEMA_TYPE: ObjectType = ObjectType.Builder("PinotStandardBillboardEntityTreatment")
        .interfaces(listOf(
          PinotBillboardInterface.type(),
          PinotTreatmentInterface.type(),
          EntityTreatmentInterface.type,
          PinotArtworkInterface.type(),
          LoggerState.schema,
          PinotActionsInterface.type(),
          PushNotificationPresented.type,
          PushTokenRequested.token,
          Command.type
          )).build()

    fun type(): ObjectType = SCHEMA_TYPE
  }
}
