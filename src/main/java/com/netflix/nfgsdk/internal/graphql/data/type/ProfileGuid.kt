package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

public class ProfileGuid {
  public companion object Accessor {
    /**
     * Lists four types; PushTokenRequested, listed by the similar entity treatments here, is left
     * out.
     */
    public val type: N_2 = N_2.a_2("PinotStandardContinueGameplayEntityTreatment")
        .b(listOf(EntityTreatmentInterface.type, ArtworkTreatmentInterface.type,
        PushNotificationPresented.type, Command.type)).a()
  }
}
