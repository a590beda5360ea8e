/*
 * Declares the GraphQL object type "NGPSocial_AcknowledgeNotificationSuccess" with no interfaces,
 * built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class VolleyFileUtils {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPSocial_AcknowledgeNotificationSuccess")
        .build()
  }
}
