/*
 * Holds the PinotSectionListPage InterfaceType together with the argument definitions pageVersion,
 * first and after, each built with only its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

// Type definition for: PinotSectionListPage
class BridgeMessage {
    companion object Selections {
        /**
         * Only the argument name is set here, and the builder is given nothing else.
         */
        val pageVersion: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("pageVersion").build()

        val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

        val sectionListPage: InterfaceType = InterfaceType.Builder("PinotSectionListPage").build()
    }
}
