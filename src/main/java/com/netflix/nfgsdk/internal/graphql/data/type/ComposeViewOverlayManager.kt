/*
 * Holds one Apollo object-type descriptor, NGPStat_StatValueSuccess, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ComposeViewOverlayManager {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPStat_StatValueSuccess").build()
  }
}
