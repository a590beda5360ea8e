/*
 * Holds a fixed Apollo selection list with one non-null NameScalar field, built once when the
 * object initializes and returned unchanged by every read of root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NameScalar

object EmptyNameFields {
    private val fields: List<CompiledSelection>

    @JvmStatic
    val root: List<CompiledSelection> get() = fields
    init {
        fields = listOf(
            CompiledField.Builder("", NameScalar.Companion.type.notNull()).build()
        )
    }
}
