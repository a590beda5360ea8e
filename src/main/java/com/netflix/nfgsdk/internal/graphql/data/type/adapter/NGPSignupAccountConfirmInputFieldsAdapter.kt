/*
 * Writes NGPSignupAccountConfirmInputFields as JSON, sending its one optional field, consents, as
 * a list of consent objects built by ConsentInputAdapter, which is imported here under the name
 * ConsentAdapter. The field is skipped when Absent, and decoding throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ConsentInputAdapter as ConsentAdapter

public object NGPSignupAccountConfirmInputFieldsAdapter : Adapter<NGPSignupAccountConfirmInputFields> {
  /**
   * Always throws IllegalStateException, so this input type can be written but never read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSignupAccountConfirmInputFields =
      error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSignupAccountConfirmInputFields,
  ) {
    // Absent drops the consents key entirely; Present(null) sends "consents": null.
    if (`value`.consents is Optional.Present) {
      writer.name("consents")
      // Reading the chain inside out, each element is an object or null, and the list itself may
      // be null; for example, Present(listOf(c, null)) writes "consents": [{…}, null].
      ConsentAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters,
          `value`.consents)
    }
  }
}
