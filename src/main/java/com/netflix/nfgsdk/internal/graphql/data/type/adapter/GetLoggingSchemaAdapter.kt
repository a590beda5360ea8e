package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ActionCapabilitiesInput
import t2.f_2
import t2.g_2

/**
 * Serializes ActionCapabilitiesInput for requests only. fromJson always throws
 * IllegalStateException.
 */
public object GetLoggingSchemaAdapter : Adapter<ActionCapabilitiesInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ActionCapabilitiesInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionCapabilitiesInput,
  ) {
    // canHandleActions wraps HandledActionAdapter in Adapters.a rather than Adapters.d. When it is
    // absent, no key is written.
    if (value.canHandleActions is Optional.Present) {
      writer.name("canHandleActions")
      Adapters.e(Adapters.b(Adapters.a(HandledActionAdapter)))
          .b(writer, customScalarAdapters, value.canHandleActions)
    }
  }
}
