/*
 * Converts the allocateSyntheticTests mutation result between Apollo JSON streams and the Data and
 * AllocateSyntheticTest types. CompositeMetricsAdapter reads and writes the top-level object and
 * hands each list element to MetricAdapter through the obj, list and nullable wrappers. Both read
 * loops match keys by their index in fieldNames and stop at the first result that is not a listed
 * index. Both adapters are stateless singletons.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest

/**
 * JSON adapters for synthetic test allocations.
 */
object Adapters {

  object MetricAdapter : Adapter<AllocateSyntheticTest> {
    /**
     * The order here fixes the indexes 0 and 1 that readMetric matches, so reordering it means
     * changing the when branches too.
     */
    private val fieldNames = listOf("testId", "cell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTest {
      return readMetric(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateSyntheticTest) {
      return writeMetric(writer, customScalarAdapters, value)
    }

    fun readMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTest {
      var testId: Int? = null
      var cell: Int? = null

      // A key that appears twice overwrites the earlier value, so the last one wins.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, so a AllocateSyntheticTest is only built when both ids were present. This
      // lets testId and cell pass as non-null Ints below.
      if (testId == null) {
        missingField(reader, "testId")
      }
      if (cell == null) {
        missingField(reader, "cell")
      }

      return AllocateSyntheticTest(testId, cell)
    }

    fun writeMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateSyntheticTest) {
      // Only the name/value pairs are written here; the obj() wrapper used by
      // CompositeMetricsAdapter opens and closes the surrounding object.
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.testId)
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }
  }

  object CompositeMetricsAdapter : Adapter<Data> {
    private val fieldNames = listOf("allocateSyntheticTests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      return readCompositeMetrics(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      return writeCompositeMetrics(writer, customScalarAdapters, value)
    }

    fun readCompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var allocateSyntheticTests: List<AllocateSyntheticTest>? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // The nullable wrapper accepts a JSON null, so {"allocateSyntheticTests": null} leaves
          // the list null; otherwise list reads the array and obj reads each element's braces.
          0 -> allocateSyntheticTests = MetricAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike readMetric, an absent key is not an error and gives Data(null).
      return Data(allocateSyntheticTests)
    }

    fun writeCompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("allocateSyntheticTests")
      // A null list is written as a JSON null value under the name.
      MetricAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.allocateSyntheticTests)
    }
  }
}
