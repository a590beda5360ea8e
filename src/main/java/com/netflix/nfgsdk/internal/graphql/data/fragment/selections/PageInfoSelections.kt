/*
 * Lists the usual connection paging fields. The two required booleans say whether more pages exist
 * after or before the current one. startCursor and endCursor are nullable, so callers must check
 * them before use. Unlike the sibling objects, the list is assigned straight to root instead of
 * going through a private backing property.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object PageInfoSelections {
    @JvmStatic
    @get:JvmName("root")
    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("hasPreviousPage", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("startCursor", GraphQLString.type).build(),
        CompiledField.Builder("endCursor", GraphQLString.type).build()
    )
}
