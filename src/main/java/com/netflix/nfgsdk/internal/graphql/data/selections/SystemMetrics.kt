/*
 * Holds the selection set for an operation whose root is the single non-null String field
 * createSSOToken, with no arguments and no sub-selections; diff() returns that list unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object SystemMetrics {
    private val createSSOTokenFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("createSSOToken", GraphQLString.type.notNull()).build()
    )

    /** Selections of the operation's root field. */
    @JvmStatic
    fun diff(): List<CompiledSelection> {
        return createSSOTokenFields
    }
}
