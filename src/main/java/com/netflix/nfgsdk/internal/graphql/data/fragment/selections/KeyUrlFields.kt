/*
 * Provides a fixed Apollo selection of two nullable string fields, key and url, built once at
 * object initialization and returned as the same list from root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object KeyUrlFields {
    private val fields: List<CompiledSelection>

    @JvmStatic
    val root: List<CompiledSelection> get() = fields
    init {
        fields = listOf(
            CompiledField.Builder("key", GraphQLString.type).build(),
            CompiledField.Builder("url", GraphQLString.type).build()
        )
    }
}
