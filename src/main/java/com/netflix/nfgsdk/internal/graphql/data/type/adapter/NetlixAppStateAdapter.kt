/*
 * Writes NetlixAppState as input-object fields: "base" via BaseInputAdapter and then
 * "capabilitiesByButton" via ParseError's object adapter, each only when its Optional is Present.
 * Reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetlixAppState

object NetlixAppStateAdapter : Adapter<NetlixAppState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetlixAppState {
        // Parsing this input type from a response is not supported and always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetlixAppState) {
      if (value.base() is Optional.Present) {
        writer.name("base")
        // The cast is backed by the Present check; present() unwraps the Optional, and nullable()
        // turns a null payload into a JSON null.
        BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base() as Optional.Present)
      }
      if (value.capabilitiesByButton() is Optional.Present) {
        writer.name("capabilitiesByButton")
        ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton() as Optional.Present)
      }
    }
}
