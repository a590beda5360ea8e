/*
 * Exposes the GraphQL object type descriptor ab73761_PinotShortSynopsisBoxshotEntityTreatment. It
 * is built once with the five interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProcFileReaderParseException {
  public companion object Accessor {
    public val type: ObjectType = ObjectType.Builder("ab73761_PinotShortSynopsisBoxshotEntityTreatment")
        .interfaces(listOf(EntityTreatmentInterface.type, ArtworkTreatmentInterface.type,
        PushNotificationPresented.type, PushTokenRequested.token,
        Command.type)).build()
  }
}
