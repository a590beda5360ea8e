/*
 * Writes NetflixTraceEventTypeDataAccess as input-object fields. "base" goes through
 * BaseInputAdapter and "capabilitiesByButton" through ParseError's object adapter, and each is
 * included only when its Optional is Present. Reading from JSON is refused.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess

object NetflixTraceEventTypeDataAccessAdapter : Adapter<NetflixTraceEventTypeDataAccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetflixTraceEventTypeDataAccess {
        // Only the write direction is supported for this input type, so this always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetflixTraceEventTypeDataAccess) {
      if (value.base() is Optional.Present) {
        writer.name("base")
        BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base() as Optional.Present)
      }
      // This field is checked independently of base, so either key, both keys or neither may
      // appear in the output.
      if (value.capabilitiesByButton() is Optional.Present) {
        writer.name("capabilitiesByButton")
        ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton() as Optional.Present)
      }
    }
}
