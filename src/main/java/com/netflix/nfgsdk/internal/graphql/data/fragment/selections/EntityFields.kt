/*
 * Lists the fields that Apollo selects for an entity with separate locked and unlocked
 * descriptions and icons.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Url

/** Compiled selections for an entity with locked and unlocked states. */
object EntityFields {
    /**
     * Title and both descriptions are declared non-null with notNull. Both icon URLs, createdAt
     * and lockedSortOrder are nullable, so they may come back absent. The selections are kept in
     * the order of this list.
     */
    @JvmStatic
    val achievementFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("lockedDescription", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("lockedIconUrl", Url.type).build(),
        CompiledField.Builder("unlockedDescription", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("unlockedIconUrl", Url.type).build(),
        CompiledField.Builder("createdAt", DateTime.type).build(),
        CompiledField.Builder("lockedSortOrder", GraphQLInt.type).build()
    )
}
