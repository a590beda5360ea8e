/*
 * Exposes the object type descriptor for PinotStandardContinueGameplayEntityTreatment. It lists
 * four interfaces, leaving out the PushTokenRequested.token entry that several other treatments
 * here include.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProfileGuid {
  public companion object Accessor {
    public val type: ObjectType = ObjectType.Builder("PinotStandardContinueGameplayEntityTreatment")
        .interfaces(listOf(EntityTreatmentInterface.type, ArtworkTreatmentInterface.type,
        PushNotificationPresented.type, Command.type)).build()
  }
}
