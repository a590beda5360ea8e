/*
 * Serializes a NetflixAppPlatformImpl input object, writing base as a nested object through
 * FtlTargetAdapter and canHandleHiddenEntities as a nullable boolean. Each key appears only when
 * its Optional is Present, so an Absent flag is left out of the request rather than sent as false
 * or null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixAppPlatformImpl

object NetflixAppPlatformImplAdapter : Adapter<NetflixAppPlatformImpl> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetflixAppPlatformImpl {
    // Parsing is rejected with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NetflixAppPlatformImpl
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      FtlTargetAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
    if (value.canHandleHiddenEntities is Optional.Present) {
      writer.name("canHandleHiddenEntities")
      // Present(false) writes false and Present(null) writes null, and both differ from leaving
      // the key out.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandleHiddenEntities)
    }
  }
}
