/*
 * Holds the Apollo descriptor for GraphQL object type NGPPlayer_SuggestHandleThottledError, built
 * once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SuggestHandleThrottledErrorMetric {
  public companion object Shortcut {
    public val metric: ObjectType = ObjectType.Builder("NGPPlayer_SuggestHandleThottledError").build()
  }
}
