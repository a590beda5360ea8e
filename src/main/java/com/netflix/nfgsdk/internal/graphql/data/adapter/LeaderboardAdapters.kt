/*
 * Converts the JSON answer of the current-player leaderboard-entry query into its Kotlin classes
 * and back, with Apollo adapters nested in the same order as the response. LeaderboardFieldAdapter
 * reads the root ngpLeaderboard field. LeaderboardAdapter and EntryAdapter first read only
 * __typename; when it matches a type, they rewind and pass the same object to the fragment's
 * adapter. LeaderboardDataAdapter, between them, reads name and currentPlayerEntry. Every call to
 * the two typename-checking adapters goes through obj(true), which buffers the object so the
 * rewind can read it again. Writing mirrors this: fragment fields go into the same JSON object
 * right after __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as LeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryAdapters
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter


object LeaderboardAdapters {
	object LeaderboardFieldAdapter : Adapter<LeaderboardQuery.Data> {
	  /**
	   * Only the root field is matched: selectName gives index 0 for it, and any other result ends
	   * the loop, so an absent ngpLeaderboard leaves the value null.
	   */
	  private val fieldNames = listOf("ngpLeaderboard")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): LeaderboardQuery.Data {
	    var ngpLeaderboard: LeaderboardQuery.NgpLeaderboard? = null
	    while (true) {
	      when (reader.selectName(fieldNames)) {
	        // The field is nullable, and obj(true) handles the object's braces and buffers its
	        // content, which the rewind inside LeaderboardAdapter depends on.
	        0 -> ngpLeaderboard = LeaderboardAdapter.obj(true).nullable().fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    return LeaderboardQuery.Data(
	        ngpLeaderboard = ngpLeaderboard
	    )
	  }

	  override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.Data) {
	    writer.name("ngpLeaderboard")
	    LeaderboardAdapter.obj(true).nullable().toJson(writer, scalarAdapters,
	        value.ngpLeaderboard)
	  }
	}

	object LeaderboardAdapter : Adapter<LeaderboardQuery.NgpLeaderboard> {
	  /**
	   * The first pass looks only for __typename; the loop stops as soon as selectName returns
	   * anything else, so the remaining fields are read on the second pass after the rewind.
	   */
	  private val fieldNames = listOf("__typename")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): LeaderboardQuery.NgpLeaderboard {
	    var __typename: String? = null
	    while (true) {
	      when (reader.selectName(fieldNames)) {
	        0 -> __typename = StringAdapter.fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    // Without __typename no fragment can be chosen, so reading fails here instead of building
	    // a partial value.
	    if (__typename == null) {
	      throw IllegalStateException("__typename was not found")
	    }

	    var onNgpLeaderboard: LeaderboardQuery.OnNgpLeaderboard? = null
	    // Also counts skip/include variables and deferred fragments. For example, a __typename of
	    // NGPLeaderboard fills onNgpLeaderboard, while any other typename leaves it null and keeps
	    // only __typename.
	    if (possibleTypes("NGPLeaderboard").evaluate(scalarAdapters.falseVariables, __typename, scalarAdapters.deferredFragmentIdentifiers, null)) {
	      // Returns to the start of the buffered object, so LeaderboardDataAdapter sees name and
	      // currentPlayerEntry whether they came before or after __typename.
	      reader.rewind()
	      onNgpLeaderboard = LeaderboardDataAdapter.fromJson(reader, scalarAdapters)

	    }

	    return LeaderboardQuery.NgpLeaderboard(
	        __typename = __typename,
	        onNgpLeaderboard = onNgpLeaderboard
	    )
	  }

	  override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.NgpLeaderboard) {
	    writer.name("__typename")
	    StringAdapter.toJson(writer, scalarAdapters, value.__typename)

	    // The fragment's fields go into the same JSON object as __typename rather than a nested
	    // one, which is the shape fromJson reads back.
	    value.onNgpLeaderboard?.let {
	      LeaderboardDataAdapter.toJson(writer, scalarAdapters, it)
	    }
	  }
	}

	object LeaderboardDataAdapter : Adapter<LeaderboardQuery.OnNgpLeaderboard> {
	  private val fieldNames = listOf("name", "currentPlayerEntry")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): LeaderboardQuery.OnNgpLeaderboard {
	    var name: String? = null
	    var currentPlayerEntry: LeaderboardQuery.CurrentPlayerEntry? = null
	    while (true) {
	      when (reader.selectName(fieldNames)) {
	        0 -> name = StringAdapter.fromJson(reader, scalarAdapters)
	        1 -> currentPlayerEntry = EntryAdapter.obj(true).nullable().fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    // name is required while currentPlayerEntry may be null, so only a missing name makes
	    // reading fail.
	    if (name == null) {
	      throw missingField(reader, "name")
	    }

	    return LeaderboardQuery.OnNgpLeaderboard(
	        name = name,
	        currentPlayerEntry = currentPlayerEntry
	    )
	  }

	  override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.OnNgpLeaderboard) {
	    writer.name("name")
	    StringAdapter.toJson(writer, scalarAdapters, value.name)

	    writer.name("currentPlayerEntry")
	    EntryAdapter.obj(true).nullable().toJson(writer,
	        scalarAdapters, value.currentPlayerEntry)
	  }
	}

	object EntryAdapter : Adapter<LeaderboardQuery.CurrentPlayerEntry> {
	  private val fieldNames = listOf("__typename")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): LeaderboardQuery.CurrentPlayerEntry {
	    var __typename: String? = null
	    while (true) {
	      when (reader.selectName(fieldNames)) {
	        0 -> __typename = StringAdapter.fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    if (__typename == null) {
	      throw IllegalStateException("__typename was not found")
	    }

	    // The entry fragment only applies to the matching type and is read from the start of the object
	    var leaderboardEntry: LeaderboardEntry? = null
	    if (possibleTypes("NGPLeaderboard_Entry").evaluate(scalarAdapters.falseVariables, __typename, scalarAdapters.deferredFragmentIdentifiers, null)) {
	      reader.rewind()
	      leaderboardEntry = LeaderboardEntryAdapters.LeaderboardEntryAdapter.fromJson(reader, scalarAdapters)
	    }

	    return LeaderboardQuery.CurrentPlayerEntry(
	        __typename = __typename,
	        leaderboardEntry = leaderboardEntry
	    )
	  }

	  override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.CurrentPlayerEntry) {
	    writer.name("__typename")
	    StringAdapter.toJson(writer, scalarAdapters, value.__typename)

	    // As in LeaderboardAdapter, the fragment's fields share the entry's JSON object; when
	    // leaderboardEntry is null, only __typename is written.
	    value.leaderboardEntry?.let {
	      LeaderboardEntryAdapters.LeaderboardEntryAdapter.toJson(writer, scalarAdapters, it)
	    }
	  }
	}

	/** The leaderboard info previous-occurrence answer, read by its classes (the code holds no adapter for it). */
	object PrevOccurrenceDataAdapter : Adapter<LeaderboardInfoPrevOccurrenceQuery.Data> by ReflectiveAdapter(LeaderboardInfoPrevOccurrenceQuery.Data::class.java)
}
