package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValuesAsIntsOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatUpdateSucceededAdapters
import t2.f_2
import t2.g_2

/**
 * SubmitStatValuesAdapter below reuses StatValueResultAdapter for every list element.
 */
public object SubmitStatValuesAsIntsResponseAdapter {
  public object StatValueResultAdapter : a_2<SubmitStatValuesAsIntsOperation.StatValueResult> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2): SubmitStatValuesAsIntsOperation.StatValueResult {
      var __typename: String? = null
      while(true) {
        when (reader.l0(RESPONSE_NAMES)) {
          // __typename must be read before the rewind, since the reader then passes to
          // StatUpdateSucceededAdapter.
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.i()
      val _statUpdateSucceeded =
          StatUpdateSucceededAdapters.StatUpdateSucceededAdapter.fromJson(reader, customScalarAdapters)
      // Only a null __typename falls through to the fallback call with the field name.
      return SubmitStatValuesAsIntsOperation.StatValueResult(__typename = __typename
          ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
          statUpdateSucceeded = _statUpdateSucceeded)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: SubmitStatValuesAsIntsOperation.StatValueResult,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename in the same writer, matching the read order.
      StatUpdateSucceededAdapters.StatUpdateSucceededAdapter.toJson(writer, customScalarAdapters,
          value.statUpdateSucceeded)
    }
  }

  public object SubmitStatValuesAdapter : a_2<SubmitStatValuesAsIntsOperation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpStat_submitStatValuesAsInts")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2): SubmitStatValuesAsIntsOperation.Data {
      var ngpStat_submitStatValuesAsInts:
          List<SubmitStatValuesAsIntsOperation.StatValueResult?>? = null
      while(true) {
        // Any index other than 0 ends the loop. The list stays null if the field never appears.
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> ngpStat_submitStatValuesAsInts =
              b_2.a(b_2.c(StatValueResultAdapter, true)).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Unlike the navigate-back data, a null list is not passed on directly; it goes to the
      // fallback call with the field name.
      return SubmitStatValuesAsIntsOperation.Data(ngpStat_submitStatValuesAsInts =
          ngpStat_submitStatValuesAsInts
          ?: com.apollographql.apollo.api.f_2.a(reader, "ngpStat_submitStatValuesAsInts"))
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: SubmitStatValuesAsIntsOperation.Data,
    ) {
      writer.name("ngpStat_submitStatValuesAsInts")
      b_2.a(b_2.c(StatValueResultAdapter, true)).b(writer, customScalarAdapters,
          value.ngpStat_submitStatValuesAsInts)
    }
  }
}
