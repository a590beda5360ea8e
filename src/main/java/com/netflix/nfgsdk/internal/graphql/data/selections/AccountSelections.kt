/*
 * Builds the Apollo compiled selection tree for an `account` field. The field asks for
 * `__typename` and for the selections of the Account fragment. A response is read against this
 * shape, and the list is built once when the object is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * GraphQL selections for the `account` field.
 */
object AccountSelections {

    /**
     * The fragment's type condition lists only "Account", so its fields are read only when the
     * returned `__typename` is Account. `__typename` is always requested, so that check can be
     * made.
     */
    private val accountFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField
            .Builder(
                "__typename",
                GraphQLString.type.notNull(),
            )
            .build(),

        CompiledFragment
            .Builder(
                "Account",
                listOf("Account"),
            )
            .selections(AccountFragmentSelections.selections)
            .build(),
    )

    @JvmStatic
    val accountSelections: List<CompiledSelection> = listOf(
        CompiledField
            .Builder(
                "account",
                Account.type,
            )
            .selections(accountFragmentSelections)
            .build(),
    )
}
