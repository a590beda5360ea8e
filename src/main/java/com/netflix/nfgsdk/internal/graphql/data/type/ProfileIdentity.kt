package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

public class ProfileIdentity {
  public companion object Accessor {
    /**
     * Same five types, in the same order, as ab73761_PinotShortSynopsisBoxshotEntityTreatment.
     */
    public val type: N_2 = N_2.a_2("PinotStandardCloudAppIconEntityTreatment")
        .b(listOf(EntityTreatmentInterface.type, ArtworkTreatmentInterface.type,
        PushNotificationPresented.type, PushTokenRequested.type,
        Command.type)).a()
  }
}
