/*
 * Decodes a PlayerCentricEntries2 whose only plain field is "__typename", then reads a fragment
 * through PayloadAdapter when the typename allows it. leaderboardEntries is set only when s5.i_2.a
 * accepts the typename against "NGPLeaderboard_EntriesConnection"; otherwise it is null. toJson
 * mirrors this by writing the typename and then the fragment when present.
 */
package app.graphql.adapters

import app.graphql.fragment.PayloadAdapter
import app.ngp.PlayerCentricEntries2
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object LeaderboardEntriesConnectionAdapter : Adapter<PlayerCentricEntries2> {
  private val FIELD_NAMES: List<String> = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PlayerCentricEntries2 {
    var typename: String? = null

    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without __typename fails here with IllegalStateException, because the fragment
    // decision below depends on it.
    checkNotNull(typename) {
      "__typename was not found"
    }

    // The typename must already be known at this point, so the loop above has to finish before the
    // fragment step begins.
    reader.k()
    // Read the fragment only when __typename matches its type condition.
    val leaderboardEntries =
        if (s5.i_2.a(s5.i_2.c("NGPLeaderboard_EntriesConnection"),
        customScalarAdapters.f(), typename)) {
      PayloadAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return PlayerCentricEntries2(
      typename = typename,
      leaderboardEntries = leaderboardEntries
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerCentricEntries2,
  ) {
    writer.l0("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)

    // Unlike the plain field above, no key is written before the fragment.
    if (value.leaderboardEntries != null) {
      PayloadAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
