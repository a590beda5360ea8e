package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.WifiConnection
import t2.f_2
import t2.g_2

/**
 * Write-only adapter for WifiConnection. fromJson always throws because this is an input type.
 */
object WifiConnectionAdapter : Adapter<WifiConnection> {

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): WifiConnection {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Each field is written only when Optional.Present, with base before capabilitiesByButton.
     * When both are absent, nothing is added to the caller's object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: WifiConnection) {
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(CapabilityBaseInputAdapter))).b(writer, customScalarAdapters, value.base)
        }
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            Adapters.e(Adapters.b(Adapters.d(CapabilitiesByButtonAdapter))).b(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
