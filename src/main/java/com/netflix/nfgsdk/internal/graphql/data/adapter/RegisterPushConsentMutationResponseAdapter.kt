/*
 * Reads and writes the push consent registration answer through three nested adapters. set handles
 * the top Data object and hands its one field to CompositeMetrics, which reads the infos array and
 * hands each entry to diff. Each reader loops over selectName with its RESPONSE_NAMES list,
 * skipping unknown keys until selectName returns -1 at the object's end, then builds the result
 * from what it saw. Writers always emit every key, with nulls written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object RegisterPushConsentMutationResponseAdapter {

  /**
   * registerPushConsent is required and non-null. CompositeMetrics.obj() has no nullable(), and
   * missingField throws if the field never appears.
   */
  public object set : Adapter<RegisterPushConsentMutation.Data> {
    /**
     * selectName returns a position in this list, so branch 0 of the when below must stay paired
     * with this entry.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "registerPushConsent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushConsentMutation.Data {
      var registerPushConsent: RegisterPushConsentMutation.RegisterPushConsent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps CompositeMetrics with beginObject and endObject, so CompositeMetrics sees
          // only the keys inside. A JSON null here reaches beginObject and fails rather than
          // becoming null. If the key appears twice, the second object replaces the first.
          0 -> registerPushConsent = CompositeMetrics.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return RegisterPushConsentMutation.Data(
        registerPushConsent ?: missingField(reader,
            "registerPushConsent")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterPushConsentMutation.Data) {
      writer.name("registerPushConsent")
      CompositeMetrics.obj().toJson(writer, customScalarAdapters,
          value.registerPushConsent)
    }
  }

  /**
   * success is optional; absent and null both give a null field.
   */
  public object diff : Adapter<RegisterPushConsentMutation.Info> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushConsentMutation.Info {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: an object with success false and an unknown key extra gives Info(false),
          // because selectName skips extra.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RegisterPushConsentMutation.Info(
        success
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterPushConsentMutation.Info) {
      // The key is always written, so a null success goes out as success: null rather than being
      // left out.
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  public object CompositeMetrics : Adapter<RegisterPushConsentMutation.RegisterPushConsent> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "infos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushConsentMutation.RegisterPushConsent {
      // Worked example: infos holding an object with success true, then null, then an empty object
      // reads as [Info(true), null, Info(null)]. A missing infos key leaves the list null.
      var infos: List<RegisterPushConsentMutation.Info?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null. The outer nullable() admits a null list and
          // the inner one null items. An empty list stays empty.
          0 -> infos = diff.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RegisterPushConsentMutation.RegisterPushConsent(
        infos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterPushConsentMutation.RegisterPushConsent) {
      writer.name("infos")
      // Writes a null list as JSON null and null entries as null array elements, the same shapes
      // the reader accepts.
      diff.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.infos)
    }
  }
}
