package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

public class ProcFileReaderParseException {
  public companion object Accessor {
    /**
     * The string passed to a_2 is the name kept here, not the Kotlin class name, so search by the
     * string.
     */
    public val type: N_2 = N_2.a_2("ab73761_PinotShortSynopsisBoxshotEntityTreatment")
        .b(listOf(EntityTreatmentInterface.type, ArtworkTreatmentInterface.type,
        PushNotificationPresented.type, PushTokenRequested.type,
        Command.type)).a()
  }
}
