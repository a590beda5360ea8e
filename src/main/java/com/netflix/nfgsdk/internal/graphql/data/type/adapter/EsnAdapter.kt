/*
 * Serializes an Esn input value by writing up to three optional keys in a fixed order: base,
 * capabilitiesByButton and canHandleClientSideTransitionsForLiveEvents. Nested objects go to
 * MaturityLevelAdapter and ParseError, and the flag goes to Apollo's NullableBooleanAdapter. Each
 * key is written only when its Optional is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.Esn
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object EsnAdapter : Adapter<Esn> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Esn {
    // Reading is not supported, because this type is only serialized into requests.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Esn) {
    val base = value.base
    if (base is Optional.Present) {
      writer.name("base")
      MaturityLevelAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, base)
    }
    val capabilitiesByButton = value.capabilitiesByButton
    if (capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The Optional itself is passed in. present() strips the Present wrapper, and nullable()
      // then handles a null payload before obj() adds the braces.
      ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, capabilitiesByButton)
    }
    val canHandleClientSideTransitionsForLiveEvents = value.canHandleClientSideTransitionsForLiveEvents
    if (canHandleClientSideTransitionsForLiveEvents is Optional.Present) {
      writer.name("canHandleClientSideTransitionsForLiveEvents")
      // A scalar needs no obj() wrapper. Present(true) writes true, Present(null) writes null, and
      // Absent writes nothing, because the check above skips it.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          canHandleClientSideTransitionsForLiveEvents)
    }
  }
}
