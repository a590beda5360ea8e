package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PushNotificationPresented {
  public companion object Accessor {
    /**
     * Built with InterfaceType rather than N_2, and lists no further types.
     */
    public val type: InterfaceType = InterfaceType.Builder("PinotContentMetadataContainer").build()
  }
}
