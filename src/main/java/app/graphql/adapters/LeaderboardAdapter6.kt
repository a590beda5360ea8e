/*
 * Decodes an NgpLeaderboard4 in two passes. The first pass scans for __typename. The reader is
 * then rewound, and a check built from that name and "NGPLeaderboard" decides whether the same
 * object goes to LeaderboardDataAdapter. toJson writes __typename, then the leaderboard fields
 * inline when present.
 */
package app.graphql.adapters

import app.ngp.NgpLeaderboard4
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object LeaderboardAdapter6: Adapter<NgpLeaderboard4> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboard4 {
    var _typename: String? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    val __typename = _typename

    // Without __typename the fragment choice below cannot be made, so decoding fails with an
    // IllegalStateException.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found".toString())
    }

    // The name loop has already advanced the reader, so it is rewound before the object is read a
    // second time.
    reader.rewind()
    val _onNGPLeaderboard =
        if(s5.i_2.a(s5.i_2.c("NGPLeaderboard"),
        customScalarAdapters.f(), __typename)) {
      LeaderboardDataAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return NgpLeaderboard4(
      __typename = __typename,
      onNGPLeaderboard = _onNGPLeaderboard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLeaderboard4
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onNGPLeaderboard != null) {
      LeaderboardDataAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }
}
