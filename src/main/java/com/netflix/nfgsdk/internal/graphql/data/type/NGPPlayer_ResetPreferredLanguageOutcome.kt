/*
 * Declares a union over NGPPlayer_ResetPreferredLanguageSuccess.metric and ImageLoader3.type; it
 * is built once, and type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPPlayer_ResetPreferredLanguageOutcome {
  companion object {
    private val value: UnionType = UnionType("NGPPlayer_ResetPreferredLanguageOutcome",
      NGPPlayer_ResetPreferredLanguageSuccess.metric, ImageLoader3.type)

    fun type(): UnionType = value
  }
}
