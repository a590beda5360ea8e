/*
 * Converts the result of a batch stats submission between JSON and data objects.
 * SubmitStatValuesAdapter reads the required "ngpStat_submitStatValuesAsInts" array and parses
 * each element with StatValueResultAdapter. That adapter reads __typename, rewinds the reader, and
 * lets StatSubmissionResultAdapter.ResultAdapter parse the same element into statOutcome. Writing
 * mirrors this: it emits the array and, for each element, __typename followed by the fragment's
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatSubmissionResultAdapter

public object SubmitStatValuesAsIntsResponseAdapter {
  public object StatValueResultAdapter : Adapter<SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // After the rewind, the fragment adapter starts from the element's beginning, so it sees
      // __typename and every other field no matter where __typename appeared.
      val _statUpdateSucceeded =
          StatSubmissionResultAdapter.ResultAdapter.fromJson(reader, customScalarAdapters)
      // Only __typename is checked here: a response element without it throws via missingField.
      return SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt(__typename = __typename
          ?: missingField(reader, "__typename"),
          statOutcome = _statUpdateSucceeded)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StatSubmissionResultAdapter.ResultAdapter.toJson(writer, customScalarAdapters,
          value.statOutcome)
    }
  }

  public object SubmitStatValuesAdapter : Adapter<SubmitStatsBatchMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpStat_submitStatValuesAsInts")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatsBatchMutation.Data {
      var ngpStat_submitStatValuesAsInts:
          List<SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() applies the buffered obj(true) adapter to each array element, so every element
          // can be rewound on its own. For example, a two-element array gives a two-item list of
          // NgpStat_submitStatValuesAsInt.
          0 -> ngpStat_submitStatValuesAsInts =
              StatValueResultAdapter.obj(true).list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The list has no nullable() wrapper and is required: if the name never appears,
      // missingField throws, while an empty array still yields an empty list.
      return SubmitStatsBatchMutation.Data(ngpStat_submitStatValuesAsInts =
          ngpStat_submitStatValuesAsInts
          ?: missingField(reader, "ngpStat_submitStatValuesAsInts"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubmitStatsBatchMutation.Data,
    ) {
      writer.name("ngpStat_submitStatValuesAsInts")
      StatValueResultAdapter.obj(true).list().toJson(writer, customScalarAdapters,
          value.ngpStat_submitStatValuesAsInts)
    }
  }
}
