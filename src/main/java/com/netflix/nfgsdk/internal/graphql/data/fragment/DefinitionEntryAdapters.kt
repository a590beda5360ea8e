/*
 * Converts achievement JSON objects to and from Achievement values using Apollo's streaming
 * JsonReader and JsonWriter. DefinitionEntryAdapter reads the top-level name, definition and
 * status fields and passes the two nested objects to DefinitionAdapter and StatusAdapter. It wraps
 * each of them in obj(true), which buffers the nested object so it can be rewound. Each nested
 * adapter first collects __typename, then rewinds and hands the same object to a fragment adapter
 * that reads its own fields. Writing mirrors reading: __typename goes first, then the fragment
 * adapter adds its fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefinitionEntryAdapters {
  object DefinitionEntryAdapter : Adapter<Achievement> {
    /**
     * selectName returns a name's position in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val responseNames: List<String> = listOf<String>(
      "name",
      "definition",
      "status"
    )

    /**
     * Fields may arrive in any order; the loop ends when selectName reports no further known name,
     * and the nullable locals record which fields were seen.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement {
      var name: String? = null
      var definition: Achievement.Definition? = null
      var status: Achievement.Status? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // definition is optional: an absent field or a JSON null both leave it null, and the
          // nullable() wrapper accepts the null.
          1 -> definition =
              DefinitionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // status is required; obj(true) lets StatusAdapter go back over the object for the
          // achievementStatus list.
          2 -> status =
              StatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without name or status fails here instead of producing
      // a partial Achievement.
      return Achievement(
        name = name ?: missingField(reader, "name"),
        definition = definition,
        status = status ?: missingField(reader, "status")
      )
    }

    /**
     * Only field names and values are written here; the enclosing beginObject and endObject are
     * left to the caller, while obj(true) adds the braces for the nested objects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Achievement
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("definition")
      DefinitionAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.definition)
      writer.name("status")
      StatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.status)
    }
  }

  object DefinitionAdapter : Adapter<Achievement.Definition> {
    private val responseNames: List<String> = listOf<String>(
      "__typename"
    )

    /**
     * Two passes over one buffered object: for {"__typename":"X", ...} the loop keeps "X" and
     * skips the other fields, and after the rewind the fragment adapter reads those fields from
     * the start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement.Definition {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The fragment data is read from the same object that held __typename, with no nested object
      // of its own.
      val achievementDefinition = CompositeMetrics.MetricAdapter.fromJson(reader, customScalarAdapters)
      return Achievement.Definition(
        __typename = __typename ?: missingField(reader, "__typename"),
        achievementDefinition = achievementDefinition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Achievement.Definition
    ) {
      // __typename is written first, and the fragment adapter then adds its fields into this same
      // object, matching the flat shape that fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CompositeMetrics.MetricAdapter.toJson(writer, customScalarAdapters, value.achievementDefinition)
    }
  }

  object StatusAdapter : Adapter<Achievement.Status> {
    private val responseNames: List<String> = listOf<String>(
      "__typename"
    )

    /**
     * Follows the same __typename, rewind and fragment-read pattern as DefinitionAdapter, with
     * Adapters.AchievementStateAdapter as the fragment reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Achievement.Status {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The achievementStatus list is read from the same object that held __typename, after the rewind
      // above.
      val achievementStatus =
          Adapters.AchievementStateAdapter.read(reader, customScalarAdapters)
      // A status object without __typename fails here, even though the achievementStatus data was
      // already read.
      return Achievement.Status(
        __typename = __typename ?: missingField(reader, "__typename"),
        achievementStatus = achievementStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Achievement.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The achievementStatus fields are written into the object that already holds __typename, so
      // a later read finds both in one object.
      Adapters.AchievementStateAdapter.write(writer, customScalarAdapters, value.achievementStatus)
    }
  }
}
