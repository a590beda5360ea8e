/*
 * Holds an Apollo object-type descriptor, AB71816_PinotScrollToEntityAction, that declares
 * PinotActionInterface's type and ValidateInput.type as its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CompositeMetricsCollector {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AB71816_PinotScrollToEntityAction").interfaces(listOf(
      PinotActionInterface.getType(),
      ValidateInput.type
    )).build()
  }
}
