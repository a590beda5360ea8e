package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.H_2

class LocalizedFormattedStringDefinitions {
    companion object {
        /**
         * Each argument keeps its own definition, keyed by the name string passed in.
         */
        val format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format").build()
        val locale: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("locale").build()
        val localizedFormattedString: H_2 = H_2.a_2("LocalizedFormattedString").a()
    }
}
