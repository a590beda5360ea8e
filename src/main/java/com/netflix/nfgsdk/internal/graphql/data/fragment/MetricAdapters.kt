/*
 * Converts Metric JSON objects to and from Metric values. MetricAdapter reads a required
 * __typename, an optional displayString and a required onPress object. onPress is passed to
 * OnPressAdapter through obj(true), which buffers that object. OnPressAdapter collects __typename,
 * rewinds the buffer and lets CollectorAdapters.CollectorAdapter read the same object as collector
 * data. toJson writes the same flat layout back in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object MetricAdapters {
  object MetricAdapter : Adapter<Metric> {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches below.
     */
    private val responseNames: List<String> = listOf<String>(
      "__typename",
      "displayString",
      "onPress"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric {
      var __typename: String? = null
      var displayString: String? = null
      var onPress: Metric.OnPress? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // displayString may be null; a missing field and a JSON null both leave it null without
          // raising an error.
          1 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the onPress object, because OnPressAdapter reads it twice by
          // rewinding.
          2 -> onPress = OnPressAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename or onPress makes missingField throw; displayString has no such check.
      return Metric(
        __typename = __typename ?: missingField(reader, "__typename"),
        displayString = displayString,
        onPress = onPress ?: missingField(reader, "onPress")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Metric
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("onPress")
      OnPressAdapter.obj(true).toJson(writer, customScalarAdapters, value.onPress)
    }
  }

  object OnPressAdapter : Adapter<Metric.OnPress> {
    private val responseNames: List<String> = listOf<String>(
      "__typename"
    )

    /**
     * The first pass keeps only __typename and skips every other field; the rewind then returns to
     * the start of the buffered object for the collector read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric.OnPress {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The collector fields come from the same object as __typename, not from a nested object.
      val collector = CollectorAdapters.CollectorAdapter.read(reader,
          customScalarAdapters)
      return Metric.OnPress(
        __typename = __typename ?: missingField(reader, "__typename"),
        collector = collector
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Metric.OnPress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The collector fields are written after __typename into the same object, the flat shape
      // that fromJson expects.
      CollectorAdapters.CollectorAdapter.write(writer, customScalarAdapters, value.collector)
    }
  }
}
