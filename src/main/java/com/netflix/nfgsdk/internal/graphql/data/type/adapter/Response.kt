/*
 * Serializes a SimpleOperation input value for Apollo by handing its single optional nested value
 * to the changeHostUrl object adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SimpleOperation

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object Response : Adapter<SimpleOperation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimpleOperation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SimpleOperation
  ) {
    // "base" is written from set() only when Present. fromJson always throws because this input
    // type is never read from a response.
    if (`value`.set() is Optional.Present) {
      // The key is written only inside the Present branch, so the name and its value are always
      // emitted as a pair.
      writer.name("base")
      // set() is called a second time for the cast, so it must keep returning Present. A Present
      // holding null is written as "base": null.
      changeHostUrl.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
  }
}
