/*
 * Writes AndroidSdkConfigParams as input-object fields. It checks each of ten Optional properties
 * in a fixed order and emits a name/value pair only for those that are Present, so Absent ones get
 * no key. Ints go through NullableIntAdapter and strings through NullableStringAdapter, so
 * Present(null) becomes a JSON null. Reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSdkConfigParams

object DeviceInfoAdapter : Adapter<AndroidSdkConfigParams> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidSdkConfigParams {
        // Throws unconditionally because this type is only sent as a request input.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AndroidSdkConfigParams) {
      // Example: memoryInMB = Optional.present(4096) with every other field Absent writes only
      // "memoryInMB": 4096. An Absent field writes nothing, so the server sees it as not provided
      // rather than null.
      if (value.memoryInMB is Optional.Present) {
        writer.name("memoryInMB")
        // The cast relies on the Present check just above; present() unwraps the value before
        // NullableIntAdapter writes it.
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.memoryInMB as Optional.Present)
      }
      if (value.manufacturer is Optional.Present) {
        writer.name("manufacturer")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.manufacturer as Optional.Present)
      }
      if (value.modelName is Optional.Present) {
        writer.name("modelName")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.modelName as Optional.Present)
      }
      // osApi is written as an integer, unlike the string-valued fields around it.
      if (value.osApi is Optional.Present) {
        writer.name("osApi")
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.osApi as Optional.Present)
      }
      if (value.chipset is Optional.Present) {
        writer.name("chipset")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chipset as Optional.Present)
      }
      if (value.chipsetHardware is Optional.Present) {
        writer.name("chipsetHardware")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chipsetHardware as Optional.Present)
      }
      if (value.webViewPackageName is Optional.Present) {
        writer.name("webViewPackageName")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.webViewPackageName as Optional.Present)
      }
      if (value.webViewVersionName is Optional.Present) {
        writer.name("webViewVersionName")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.webViewVersionName as Optional.Present)
      }
      if (value.formFactor is Optional.Present) {
        writer.name("formFactor")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.formFactor as Optional.Present)
      }
      // Each property has its own check and key literal, so the JSON name comes from the string
      // here and not from the Kotlin property name.
      if (value.nrdpDeviceModel is Optional.Present) {
        writer.name("nrdpDeviceModel")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nrdpDeviceModel as Optional.Present)
      }
    }
}
