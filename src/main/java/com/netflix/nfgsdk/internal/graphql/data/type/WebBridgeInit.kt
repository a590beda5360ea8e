/*
 * Declares GraphQL object type "PinotSmallBoxshotEntityTreatment" with four interfaces taken from
 * other types' companions, read when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class WebBridgeInit {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotSmallBoxshotEntityTreatment")
        .interfaces(
            listOf(
                EntityTreatment.type,
                BoxshotTreatment.type,
                PushNotificationPresented.type,
                Command.type
            )
        )
        .build()
  }
}
