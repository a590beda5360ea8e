/*
 * Holds one Apollo interface-type descriptor, named PromotableVideo, created when the companion
 * object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class ZenvaDexDbRecord {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PromotableVideo").build()
  }
}
