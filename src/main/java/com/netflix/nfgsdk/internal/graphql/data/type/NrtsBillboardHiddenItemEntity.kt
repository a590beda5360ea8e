/*
 * Declares NrtsBillboardHiddenItemEntity as a schema interface type, not an object type, with no
 * super-interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class NrtsBillboardHiddenItemEntity {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("NrtsBillboardHiddenItemEntity").build()
  }
}
