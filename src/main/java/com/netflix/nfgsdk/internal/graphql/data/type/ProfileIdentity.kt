/*
 * Exposes the GraphQL object type descriptor for PinotStandardCloudAppIconEntityTreatment. It is
 * built once with the same five interfaces that the short synopsis boxshot treatment lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProfileIdentity {
  public companion object Accessor {
    public val type: ObjectType = ObjectType.Builder("PinotStandardCloudAppIconEntityTreatment")
        .interfaces(listOf(EntityTreatmentInterface.type, ArtworkTreatmentInterface.type,
        PushNotificationPresented.type, PushTokenRequested.token,
        Command.type)).build()
  }
}
