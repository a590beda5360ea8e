package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

object KeyUrlFields {
    private val fields: List<CompiledSelection>

    @JvmStatic
    val root: List<CompiledSelection> get() = fields
    init {
        fields = listOf(
            CompiledField.Builder("key", StringScalar.Companion.type).build(),
            CompiledField.Builder("url", StringScalar.Companion.type).build()
        )
    }
}
