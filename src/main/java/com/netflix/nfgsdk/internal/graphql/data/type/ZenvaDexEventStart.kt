/*
 * Holds the Apollo object-type descriptor PinotNavigateToAppStoreAction, which declares
 * PinotActionInterface's type and ValidateInput.type as its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ZenvaDexEventStart {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToAppStoreAction").interfaces(listOf(
      PinotActionInterface.getType(),
      ValidateInput.type
    )).build()
  }
}
