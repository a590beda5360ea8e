package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.H_2

public class PushNotificationPresented {
  public companion object Accessor {
    /**
     * Built with H_2 rather than N_2, and lists no further types.
     */
    public val type: H_2 = H_2.a_2("PinotContentMetadataContainer").a()
  }
}
