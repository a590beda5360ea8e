/*
 * Holds the Apollo object-type descriptor PinotNavigateToAchievementsAction, which lists
 * PinotActionInterface's type and ValidateInput.type as its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ZenvaDexEventEnd {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToAchievementsAction").interfaces(listOf(
      PinotActionInterface.getType(),
      ValidateInput.type
    )).build()
  }
}
