package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.readNumber
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object DefaultRetryPolicy {

  /**
   * registerPushConsent is required and non-null. CompositeMetrics.obj() has no nullable(), and
   * missingField throws if the field never appears.
   */
  public object set : Adapter<readNumber.CompositeMetrics> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "registerPushConsent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        readNumber.CompositeMetrics {
      var registerPushConsent: readNumber.putMetric? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> registerPushConsent = CompositeMetrics.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return readNumber.CompositeMetrics(
        registerPushConsent ?: missingField(reader,
            "registerPushConsent")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: readNumber.CompositeMetrics) {
      writer.name("registerPushConsent")
      CompositeMetrics.obj().toJson(writer, customScalarAdapters,
          value.diff())
    }
  }

  /**
   * success is optional; absent and null both give a null field.
   */
  public object diff : Adapter<readNumber.getMetric> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): readNumber.getMetric {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return readNumber.getMetric(
        success
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: readNumber.getMetric) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getMetric())
    }
  }

  public object CompositeMetrics : Adapter<readNumber.putMetric> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "infos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): readNumber.putMetric {
      var infos: List<readNumber.getMetric?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null. The outer nullable() admits a null list and
          // the inner one null items. An empty list stays empty.
          0 -> infos = diff.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return readNumber.putMetric(
        infos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: readNumber.putMetric) {
      writer.name("infos")
      diff.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.CompositeMetrics())
    }
  }
}
