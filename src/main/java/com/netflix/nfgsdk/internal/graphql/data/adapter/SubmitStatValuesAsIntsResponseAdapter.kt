package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValuesAsIntsOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatUpdateSucceededAdapters

/**
 * SubmitStatValuesAdapter below reuses StatValueResultAdapter for every list element.
 */
public object SubmitStatValuesAsIntsResponseAdapter {
  public object StatValueResultAdapter : Adapter<SubmitStatValuesAsIntsOperation.StatValueResult> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatValuesAsIntsOperation.StatValueResult {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename must be read before the rewind, since the reader then passes to
          // StatUpdateSucceededAdapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      val _statUpdateSucceeded =
          StatUpdateSucceededAdapters.StatUpdateSucceededAdapter.fromJson(reader, customScalarAdapters)
      // Only a null __typename falls through to the fallback call with the field name.
      return SubmitStatValuesAsIntsOperation.StatValueResult(__typename = __typename
          ?: missingField(reader, "__typename"),
          statUpdateSucceeded = _statUpdateSucceeded)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubmitStatValuesAsIntsOperation.StatValueResult,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename in the same writer, matching the read order.
      StatUpdateSucceededAdapters.StatUpdateSucceededAdapter.toJson(writer, customScalarAdapters,
          value.statUpdateSucceeded)
    }
  }

  public object SubmitStatValuesAdapter : Adapter<SubmitStatValuesAsIntsOperation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpStat_submitStatValuesAsInts")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatValuesAsIntsOperation.Data {
      var ngpStat_submitStatValuesAsInts:
          List<SubmitStatValuesAsIntsOperation.StatValueResult?>? = null
      while(true) {
        // Any index other than 0 ends the loop. The list stays null if the field never appears.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpStat_submitStatValuesAsInts =
              StatValueResultAdapter.obj(true).list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Unlike the navigate-back data, a null list is not passed on directly; it goes to the
      // fallback call with the field name.
      return SubmitStatValuesAsIntsOperation.Data(ngpStat_submitStatValuesAsInts =
          ngpStat_submitStatValuesAsInts
          ?: missingField(reader, "ngpStat_submitStatValuesAsInts"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubmitStatValuesAsIntsOperation.Data,
    ) {
      writer.name("ngpStat_submitStatValuesAsInts")
      StatValueResultAdapter.obj(true).list().toJson(writer, customScalarAdapters,
          value.ngpStat_submitStatValuesAsInts)
    }
  }
}
