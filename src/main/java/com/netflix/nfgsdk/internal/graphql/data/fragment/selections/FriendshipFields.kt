/*
 * Selects a non-null friendship object with its non-null status nested inside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipType as Friendship
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus as TimeoutError

/** Compiled selections for a friendship and its status. */
object FriendshipFields {
    /**
     * Declared before friendshipFields, which reads this list while it is initialized. Object
     * properties initialize top-down, so swapping them would pass null.
     */
    private val statusFields = listOf(
        CompiledField.Builder("status", TimeoutError.validator().notNull()).build()
    )

    @JvmStatic
    val friendshipFields: List<CompiledSelection> = buildList {
        // status is attached as a sub-selection of friendship, not as a sibling field.
        val b = CompiledField.Builder("friendship", Friendship.type.notNull())
        b.selections(statusFields)
        add(b.build())
    }
}
