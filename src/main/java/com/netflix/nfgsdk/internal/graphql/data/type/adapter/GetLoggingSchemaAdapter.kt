/*
 * Serializes ActionCapabilitiesInput for requests and emits at most one key, canHandleActions.
 * Decoding this type from a response throws IllegalStateException, and the fields go out without
 * enclosing braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ActionCapabilitiesInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object GetLoggingSchemaAdapter : Adapter<ActionCapabilitiesInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionCapabilitiesInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionCapabilitiesInput,
  ) {
    // canHandleActions wraps HandledActionAdapter in list() rather than obj(). When it is
    // absent, no key is written.
    if (value.canHandleActions is Optional.Present) {
      writer.name("canHandleActions")
      // present() unwraps the Optional, nullable() writes JSON null for a null list, and list()
      // emits an array with each element encoded by HandledActionAdapter. For example
      // Present(listOf(a, b)) gives "canHandleActions": [a, b].
      HandledActionAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.canHandleActions)
    }
  }
}
