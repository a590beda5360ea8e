package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CurrentPlayerMetric {
  public companion object Shortcut {
    /**
     * Implements the Node interface, so fragments on that interface also apply here.
     */
    public val metric: ObjectType = ObjectType.Builder("NGPCurrentPlayer")
        .interfaces(listOf(Node.type)).build()
  }
}
