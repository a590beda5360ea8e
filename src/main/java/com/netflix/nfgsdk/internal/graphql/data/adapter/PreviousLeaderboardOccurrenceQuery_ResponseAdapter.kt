/*
 * Reads and writes the response of a query for the current player's entry in a leaderboard's
 * previous occurrence. DataAdapter reads the root field. Below it,
 * NgpLeaderboardPreviousOccurrenceAdapter and CurrentPlayerEntryAdapter each scan first for
 * __typename; when the type matches, they rewind the object and pass it to OnNGPLeaderboardAdapter
 * or the shared leaderboard entry fragment adapter. The obj(true) wrapping on nested fields
 * buffers each object so that the rewind can work. toJson writes the same nesting back out.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery as PreviousLeaderboardOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry as LeaderboardEntryFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryAdapters

object PreviousLeaderboardOccurrenceQuery_ResponseAdapter {
  object CurrentPlayerEntryAdapter : Adapter<PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry> {
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry {
      // If the object has no __typename key, this stays null and the check below throws
      // IllegalStateException with the given message.
      var __typename: String? = null
      // The loop stops as soon as selectName returns anything but 0, so this pass takes only
      // __typename; the fragment's fields are read after the rewind.
      get__typename@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@get__typename
        }
      }

      val leaderboardEntryFragment: LeaderboardEntryFragment?
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment is only read when the runtime type is a leaderboard entry
      leaderboardEntryFragment = if(possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.falseVariables, __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)
      ) {
        // rewind() goes back to the start of the object. This depends on the caller wrapping this
        // adapter in obj(true), which buffers the object. The fragment adapter then reads the
        // object's fields from the beginning.
        reader.rewind()
        LeaderboardEntryAdapters.LeaderboardEntryAdapter.fromJson(reader,
            customScalarAdapters)
      } else {
        null
      }

      return PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry(
        __typename!!,
        leaderboardEntryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, not nested
      // under a key of their own; with no fragment, only __typename is written.
      if (value.leaderboardEntry != null) {
        LeaderboardEntryAdapters.LeaderboardEntryAdapter.toJson(writer,
            customScalarAdapters, value.leaderboardEntry)
      }
    }
  }

  /**
   * In this file this adapter is called only from NgpLeaderboardPreviousOccurrenceAdapter, after
   * the rewind, so it reads from the start of an object whose __typename was already checked.
   */
  object OnNGPLeaderboardAdapter : Adapter<PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES = listOf(
      "name",
      "currentPlayerEntry"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var currentPlayerEntry: PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that CurrentPlayerEntryAdapter can rewind it,
          // and nullable() turns a JSON null into a null currentPlayerEntry.
          1 -> currentPlayerEntry = CurrentPlayerEntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing name is passed to missingField along with the field name, while a missing
      // currentPlayerEntry stays null.
      return PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard(
        name ?: missingField(reader, "name"),
        currentPlayerEntry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      // The same obj(true).nullable() chain writes a null entry as JSON null and a present one as
      // a nested object.
      CurrentPlayerEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }

  /**
   * DataAdapter is the entry point for the response's data object, which has one nullable field.
   */
  object DataAdapter : Adapter<PreviousLeaderboardOccurrenceQuery.Data> {
    private val RESPONSE_NAMES = listOf(
      "ngpLeaderboard_previousOccurrence"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardOccurrenceQuery.Data {
      var ngpLeaderboardPreviousOccurrence: PreviousLeaderboardOccurrenceQuery.NgpLeaderboardPreviousOccurrence? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpLeaderboardPreviousOccurrence = NgpLeaderboardPreviousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If ngpLeaderboard_previousOccurrence is absent or null, Data gets null, with no
      // missingField error, unlike name in OnNGPLeaderboardAdapter.
      return PreviousLeaderboardOccurrenceQuery.Data(
        ngpLeaderboardPreviousOccurrence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PreviousLeaderboardOccurrenceQuery.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboardPreviousOccurrenceAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
    }
  }

  object NgpLeaderboardPreviousOccurrenceAdapter : Adapter<PreviousLeaderboardOccurrenceQuery.NgpLeaderboardPreviousOccurrence> {
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    /**
     * This follows the same steps as CurrentPlayerEntryAdapter: a pass that reads only __typename,
     * a check that throws when __typename is absent, then a full read after a rewind when the type
     * matches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardOccurrenceQuery.NgpLeaderboardPreviousOccurrence {
      var __typename: String? = null
      get__typename@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@get__typename
        }
      }

      val onNGPLeaderboard: PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard?
      check(__typename != null) {
        "__typename was not found"
      }
      // The leaderboard fields are only read when the runtime type is a leaderboard
      onNGPLeaderboard = if(possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)
      ) {
        // The rewind lets OnNGPLeaderboardAdapter read name and currentPlayerEntry from the start
        // of the buffered object that the typename scan has already passed.
        reader.rewind()
        OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      } else {
        // Any typename other than NGPLeaderboard yields an occurrence that carries only its
        // __typename.
        null
      }

      return PreviousLeaderboardOccurrenceQuery.NgpLeaderboardPreviousOccurrence(
        __typename!!,
        onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PreviousLeaderboardOccurrenceQuery.NgpLeaderboardPreviousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The leaderboard fields go into the same JSON object after __typename; a null
      // onNGPLeaderboard writes __typename alone.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }
}
