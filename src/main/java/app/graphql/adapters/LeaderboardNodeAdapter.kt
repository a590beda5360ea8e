/*
 * Reads a LeaderboardNode as a required "__typename" plus an optional leaderboard fragment decoded
 * by NgpLeaderboard2Adapter. The fragment is read only when s5.i_2.a accepts the typename against
 * "NGPLeaderboard"; for any other typename leaderboard stays null. toJson writes the typename and
 * then the fragment only if it exists, so a null leaderboard produces just the typename.
 */
package app.graphql.adapters

import app.ngp.LeaderboardNode
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object LeaderboardNodeAdapter : Adapter<LeaderboardNode> {
  private val FIELD_NAMES: List<String> = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): LeaderboardNode {
    var typename: String? = null

    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename throws IllegalStateException before any fragment is attempted.
    checkNotNull(typename) {
      "__typename was not found"
    }

    reader.k()
    // Read the fragment only when __typename matches its type condition.
    val leaderboard =
        if (s5.i_2.a(s5.i_2.c("NGPLeaderboard"), customScalarAdapters.f(),
        typename)) {
      NgpLeaderboard2Adapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return LeaderboardNode(
      typename = typename,
      leaderboard = leaderboard
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardNode,
  ) {
    writer.l0("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)

    // Skipping a null leaderboard keeps toJson in line with fromJson, which leaves it null when
    // the type does not match.
    if (value.leaderboard != null) {
      NgpLeaderboard2Adapter.toJson(writer, customScalarAdapters, value.leaderboard)
    }
  }
}
