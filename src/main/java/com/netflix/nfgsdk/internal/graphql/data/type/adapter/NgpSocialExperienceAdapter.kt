/*
 * Serializes NGPSocialExperience as a bare JSON string, read through NGPSocialExperience.fromValue
 * and written from its value property, the same shape NgpHomeExperienceAdapter uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * internal limits use to this module; the object holds no state, so one instance serves every
 * call.
 */
internal object NgpSocialExperienceAdapter : Adapter<NGPSocialExperience> {
  /**
   * If nextString returns null, the !! throws NullPointerException. Otherwise the string is handed
   * to fromValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSocialExperience =
      NGPSocialExperience.fromValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPSocialExperience) {
    // The value is emitted as a plain string, the same form fromJson reads.
    writer.value(value.value)
  }
}
