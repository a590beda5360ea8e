/*
 * Builds Apollo definitions for the LocalizedFormattedString interface and the format and locale
 * arguments, each from a name only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class LocalizedFormattedStringDefinitions {
    companion object {
        val format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format").build()
        /**
         * Same name as LocalizedStringDefinitions.locale, but a separate object.
         */
        val locale: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("locale").build()
        val localizedFormattedString: InterfaceType = InterfaceType.Builder("LocalizedFormattedString").build()
    }
}
