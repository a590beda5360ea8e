package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

public class PushNotificationResolved {
  public companion object Accessor {
    /**
     * Uses the same five-type list as ProfileIdentity and ProcFileReaderParseException.
     */
    public val type: N_2 = N_2.a_2("PinotCommonArtworkEpisodicEntityTreatment")
        .b(listOf(EntityTreatmentInterface.type, ArtworkTreatmentInterface.type,
        PushNotificationPresented.type, PushTokenRequested.type,
        Command.type)).a()
  }
}
