/*
 * Declares the NGPPlayer_ResetPreferredLanguageSuccess GraphQL object type, built without
 * interfaces and held in the companion's metric property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPPlayer_ResetPreferredLanguageSuccess {
    companion object ResetPreferredLanguage {
        val metric: ObjectType =
            ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess").build()
    }
}
