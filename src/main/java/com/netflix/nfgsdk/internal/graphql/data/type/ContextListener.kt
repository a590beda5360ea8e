/*
 * Declares, as companion constants, a GraphQL argument definition named params and an interface
 * type named UnifiedEntity for Apollo's compiled schema.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class ContextListener {
    companion object {
        val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

        val unifiedEntity: InterfaceType = InterfaceType.Builder("UnifiedEntity").build()
    }
}
