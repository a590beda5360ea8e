package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.BaseWrapperInput

/**
 * Sends a single optional base field, which takes the network-call shape.
 */
object BaseWrapperInputAdapter : Adapter<BaseWrapperInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseWrapperInput {
        // Parsing is never supported for this input type.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseWrapperInput) {
      if (value.base() is Optional.Present) {
        writer.name("base")
        // Unlike most base fields here, this one goes through NetworkCallBaseInputAdapter, so its
        // shape follows that type.
        NetworkCallBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base() as Optional.Present)
      }
    }
}
