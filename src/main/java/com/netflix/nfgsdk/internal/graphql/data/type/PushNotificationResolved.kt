/*
 * Exposes the GraphQL object type PinotCommonArtworkEpisodicEntityTreatment. It is built once with
 * the entity, artwork, PushNotificationPresented, PushTokenRequested.token and Command interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushNotificationResolved {
  public companion object Accessor {
    public val type: ObjectType = ObjectType.Builder("PinotCommonArtworkEpisodicEntityTreatment")
        .interfaces(listOf(EntityTreatmentInterface.type, ArtworkTreatmentInterface.type,
        PushNotificationPresented.type, PushTokenRequested.token,
        Command.type)).build()
  }
}
