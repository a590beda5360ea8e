/*
 * Declares the NGPPlayer_SavePreferredLanguageSuccess GraphQL object type, built without
 * interfaces and held in the companion's metric property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPPlayer_SavePreferredLanguageSuccess {
    companion object SavePreferredLanguage {
        val metric: ObjectType =
            ObjectType.Builder("NGPPlayer_SavePreferredLanguageSuccess").build()
    }
}
