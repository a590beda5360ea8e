/*
 * Describes the union NGPPlayer_SavePreferredLanguageOutcome for Apollo as its name plus three
 * member descriptors passed as varargs; the union is built once and returned through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NgpPlayerSavePreferredLanguageOutcome {
  public companion object {
    private val definition: UnionType =
        UnionType(
            "NGPPlayer_SavePreferredLanguageOutcome",
            NGPPlayer_SavePreferredLanguageSuccess.metric,
            PlayerSavePreferredLanguageError.type,
            ImageLoader2.type
        )

    public val type: UnionType
      get() = definition
  }
}
