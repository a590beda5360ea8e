/*
 * Builds MoreEntries2 by reading one JSON object twice: the first pass takes only __typename, then
 * after a rewind PayloadAdapter reads the whole object again, and its result becomes
 * leaderboardEntries. Writing mirrors this: it emits __typename and then lets PayloadAdapter write
 * into the same object.
 */
package app.graphql.adapters

import app.graphql.fragments.PayloadAdapter
import app.ngp.MoreEntries2
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object NestedTypenameAdapter : Adapter<MoreEntries2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MoreEntries2 {
    var __typename: String? = null

    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // check throws IllegalStateException with this message when the object has no __typename,
    // before the fragment is read.
    check(__typename != null) {
      "__typename was not found"
    }

    // The fragment reads the same object again from its start
    reader.rewind()
    val leaderboardEntries = PayloadAdapter.fromJson(reader, customScalarAdapters)

    return MoreEntries2(
      __typename = __typename!!,
      leaderboardEntries = leaderboardEntries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MoreEntries2
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No field name is written before this call, so whatever PayloadAdapter writes lands in the
    // same object as __typename.
    PayloadAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
