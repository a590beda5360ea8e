/*
 * Holds one Apollo ObjectType with no interfaces, built when the companion loads and returned by
 * set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetDeepLinkContextStart {
  companion object diff {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotPlaybackButton").build()

    fun set(): ObjectType = metric
  }
}
