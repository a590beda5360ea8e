/*
 * Serializes an ErrorReporter input value by writing its single optional base field as a nested
 * object formatted by MaturityLevelAdapter. It only writes output; any read attempt throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorReporter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object ErrorReporterAdapter : Adapter<ErrorReporter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorReporter {
    // Any use of this adapter for response parsing fails here with this exception, so no partial
    // object is ever returned.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorReporter) {
    val base = value.base
    // When base is absent, the enclosing object gets no keys, because there is no other field to
    // write.
    if (base is Optional.Present) {
      writer.name("base")
      MaturityLevelAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, base)
    }
  }
}
