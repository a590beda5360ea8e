/*
 * Builds Apollo definitions for the LocalizedString interface and a locale argument from their
 * names alone; nothing else is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class LocalizedStringDefinitions {
    companion object {
        val locale: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("locale").build()
        val localizedString: InterfaceType = InterfaceType.Builder("LocalizedString").build()
    }
}
