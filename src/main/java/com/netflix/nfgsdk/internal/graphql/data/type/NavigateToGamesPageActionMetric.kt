/*
 * Describes GraphQL object type PinotNavigateToGamesPageAction and the two interfaces it
 * implements, so selections typed on those interfaces also match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NavigateToGamesPageActionMetric {
  public companion object Shortcut {
    public val metric: ObjectType = ObjectType.Builder("PinotNavigateToGamesPageAction")
        .interfaces(listOf(NavigateActionField.getType(), ValidateInput.type)).build()
  }
}
