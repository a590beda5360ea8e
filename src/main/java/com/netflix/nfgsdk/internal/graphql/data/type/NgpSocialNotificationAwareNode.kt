/*
 * Declares the GraphQL interface NGPSocial_NotificationAwareNode for Apollo with no further
 * metadata, built once and returned through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class NgpSocialNotificationAwareNode {
  public companion object {
    private val definition: InterfaceType =
        InterfaceType
            .Builder("NGPSocial_NotificationAwareNode")
            .build()

    public val type: InterfaceType
      get() = definition
  }
}
