/*
 * Holds one Apollo interface-type descriptor, named PlaybackEntity, built once in the companion
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class ZenvaDexActionType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PlaybackEntity").build()
  }
}
