/*
 * Reads and writes the data of the previous-occurrence leaderboard query in four nested steps.
 * previousOccurrence takes the top-level key. previousEntry reads __typename and, for an
 * NGPLeaderboard, hands the same object to entries, which reads name and moreEntries. entry reads
 * the __typename of the moreEntries connection and then its fragment. Every adapter that rewinds
 * depends on its caller having wrapped it in obj(true), which buffers the nested object; without
 * that the second pass has nothing to go back to. On writing, the obj wrappers emit the braces and
 * the inner adapters write only keys.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery as PreviousOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConnectionResponseAdapter

/**
 * Response adapters for the ngpLeaderboard_previousOccurrence query.
 */
object LeaderboardMoreEntriesBackwardPrevOccurrenceQuery_ResponseAdapter {

  /**
   * Top-level data adapter. The only key read is ngpLeaderboard_previousOccurrence; if the key is
   * absent, previous stays null rather than failing.
   */
  object previousOccurrence : Adapter<PreviousOccurrenceQuery.Data> {
    /**
     * Listing only this key makes index 0 the one branch of the when below; any other key at the
     * data level is skipped.
     */
    private val RESPONSE_NAMES = listOf("ngpLeaderboard_previousOccurrence")
    const val fieldCount = 8

    /**
     * The reader is already inside the data object; the loop ends when selectName returns -1
     * because no keys are left.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PreviousOccurrenceQuery.Data {
      var previous: PreviousOccurrenceQuery.PreviousOccurrence? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that previousEntry can rewind to its start. nullable()
          // turns a JSON null into null.
          0 -> previous =
              previousEntry.obj(true).nullable().fromJson(
                  reader,
                  customScalarAdapters
              ) as PreviousOccurrenceQuery.PreviousOccurrence?
          else -> break
        }
      }
      return PreviousOccurrenceQuery.Data(
          previous = previous
      )
    }

    /**
     * The caller owns the braces of the data object; this method adds exactly one key to it.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreviousOccurrenceQuery.Data
    ) {
      // The obj wrapper opens and closes the nested object, and a null previous is written as JSON
      // null.
      writer.name("ngpLeaderboard_previousOccurrence")
      previousEntry.obj(true).nullable().toJson(
          writer,
          customScalarAdapters,
          value.previous
      )
    }
  }

  /**
   * Reads a moreEntries connection object: first __typename, then the whole object again through
   * the entries-connection fragment.
   */
  object entry : Adapter<PreviousOccurrenceQuery.MoreEntries> {
    /**
     * Only __typename is read on this pass; the other keys of the connection are skipped and left
     * to the fragment after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")
    const val fieldCount = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PreviousOccurrenceQuery.MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(
              reader,
              customScalarAdapters
          ) as String
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      // ConnectionAdapter runs before the __typename check below, so for an object without
      // __typename the fragment is read first and missingField throws afterwards.
      val fragment = ConnectionResponseAdapter.ConnectionAdapter.fromJson(
          reader,
          customScalarAdapters
      )
      // missingField throws, so a connection without __typename fails here instead of producing a
      // partial value.
      return PreviousOccurrenceQuery.MoreEntries(
          __typename = __typename ?: missingField(
              reader,
              "__typename"
          ),
          fragment = fragment
      )
    }

    /**
     * The obj wrapper in entries has already opened the moreEntries object, so this method writes
     * only keys into it.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreviousOccurrenceQuery.MoreEntries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(
          writer,
          customScalarAdapters,
          value.__typename
      )
      // The fragment writes its fields into the same JSON object as __typename, not into an object
      // of its own.
      ConnectionResponseAdapter.ConnectionAdapter.toJson(
          writer,
          customScalarAdapters,
          value.fragment
      )
    }
  }

  /**
   * Only __typename is read on the first pass. The name and moreEntries keys are read later by the
   * NGPLeaderboard branch.
   */
  object previousEntry : Adapter<PreviousOccurrenceQuery.PreviousOccurrence> {
    /**
     * With a single-key list, the name and moreEntries keys met on this pass are skipped, not
     * stored.
     */
    private val RESPONSE_NAMES = listOf("__typename")
    const val fieldCount = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PreviousOccurrenceQuery.PreviousOccurrence {
      var __typename: String? = null
      var asNGPLeaderboard: PreviousOccurrenceQuery.AsNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(
              reader,
              customScalarAdapters
          ) as String
          else -> break
        }
      }
      // The type condition below needs __typename, so an absent one throws IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // Only an NGPLeaderboard result gets asNGPLeaderboard; any other __typename leaves it null.
      if (possibleTypes("NGPLeaderboard").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null
          )
      ) {
        // Rewinds to the start of the object so that entries sees name and moreEntries, which the
        // first pass did not read.
        reader.rewind()
        // entries reads the object to its end, and the obj wrapper in previousOccurrence then
        // closes it. Example: {"__typename":"NGPLeaderboard","name":"weekly","moreEntries":null}
        // gives an asNGPLeaderboard with name weekly and a null moreEntries, while
        // {"__typename":"Other"} gives only the type name.
        asNGPLeaderboard = entries.fromJson(
            reader,
            customScalarAdapters
        )
      }
      // The !! cannot throw here, because the check above has already thrown on a null __typename.
      return PreviousOccurrenceQuery.PreviousOccurrence(
          __typename = __typename!!,
          asNGPLeaderboard = asNGPLeaderboard
      )
    }

    /**
     * Writes __typename and, for an NGPLeaderboard value, name and moreEntries into the same
     * object; the wrapper in previousOccurrence supplies the braces.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreviousOccurrenceQuery.PreviousOccurrence
    ) {
      writer.name("__typename")
      StringAdapter.toJson(
          writer,
          customScalarAdapters,
          value.__typename
      )
      // With no asNGPLeaderboard, only __typename is written.
      value.asNGPLeaderboard?.let { entries.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the fields of the NGPLeaderboard case. previousEntry calls it after rewinding, so
   * selectName meets __typename again and skips it because it is not listed here.
   */
  object entries : Adapter<PreviousOccurrenceQuery.AsNGPLeaderboard> {
    /**
     * The list order fixes the indices: 0 is name and 1 is moreEntries in the when below.
     */
    private val RESPONSE_NAMES = listOf("name", "moreEntries")
    const val fieldCount = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PreviousOccurrenceQuery.AsNGPLeaderboard {
      // Example: {"__typename":"NGPLeaderboard","moreEntries":null} leaves name null and throws
      // through missingField; with name present and moreEntries absent, moreEntries stays null.
      var name: String? = null
      var moreEntries: PreviousOccurrenceQuery.MoreEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(
              reader,
              customScalarAdapters
          ) as String
          // Buffered again because entry rewinds inside the moreEntries object.
          1 ->
            moreEntries = entry.obj(true).nullable().fromJson(
                reader,
                customScalarAdapters
            ) as PreviousOccurrenceQuery.MoreEntries?
          else -> break
        }
      }
      // name is required and missingField throws without it; moreEntries may be null or absent.
      return PreviousOccurrenceQuery.AsNGPLeaderboard(
          name = name ?: missingField(
              reader,
              "name"
          ),
          moreEntries = moreEntries
      )
    }

    /**
     * Both keys are always written: a null moreEntries goes out through nullable() as JSON null,
     * and a non-null one goes out through obj(true) as a nested object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreviousOccurrenceQuery.AsNGPLeaderboard
    ) {
      writer.name("name")
      StringAdapter.toJson(
          writer,
          customScalarAdapters,
          value.name
      )
      writer.name("moreEntries")
      entry.obj(true).nullable().toJson(
          writer,
          customScalarAdapters,
          value.moreEntries
      )
    }
  }
}
