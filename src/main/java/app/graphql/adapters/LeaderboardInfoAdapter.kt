/*
 * Assembles a LeaderboardInfo from one JSON object: first "__typename", then four fragments in
 * turn through ProfileHeader, ProfileBannerAdapter, ProfileLinks and ProfileFooterAdapter. Unlike
 * the typename-gated adapters, every fragment is read whatever __typename says. toJson writes the
 * typename key and then passes the writer to the same four adapters in the same order.
 */
package app.graphql.adapters

import app.graphql.fragment.ProfileBannerAdapter
import app.graphql.fragment.ProfileFooterAdapter
import app.graphql.fragment.ProfileHeader
import app.graphql.fragment.ProfileLinks
import app.ngp.LeaderboardInfo
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object LeaderboardInfoAdapter : Adapter<LeaderboardInfo> {
  private val FIELD_NAMES: List<String> = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): LeaderboardInfo {
    var typename: String? = null

    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws IllegalStateException with this message when __typename never appeared. The typename
    // is not otherwise used to choose what to read.
    checkNotNull(typename) {
      "__typename was not found"
    }

    // Each fragment read is preceded by its own reader.k() call, so adding a fragment means adding
    // both lines together at the matching position.
    reader.k()
    val playerFields = ProfileHeader.fromJson(reader, customScalarAdapters)

    reader.k()
    val presenceFields = ProfileBannerAdapter.fromJson(reader, customScalarAdapters)

    reader.k()
    val friendshipFields = ProfileLinks.fromJson(reader, customScalarAdapters)

    reader.k()
    val blockFields = ProfileFooterAdapter.fromJson(reader, customScalarAdapters)

    return LeaderboardInfo(
      typename = typename,
      playerFields = playerFields,
      presenceFields = presenceFields,
      friendshipFields = friendshipFields,
      blockFields = blockFields
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardInfo,
  ) {
    writer.l0("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)

    // The order ProfileHeader, ProfileBannerAdapter, ProfileLinks, ProfileFooterAdapter matches
    // fromJson, and no key is written before any of them.
    ProfileHeader.toJson(writer, customScalarAdapters, value.playerFields)

    ProfileBannerAdapter.toJson(writer, customScalarAdapters, value.presenceFields)

    ProfileLinks.toJson(writer, customScalarAdapters, value.friendshipFields)

    ProfileFooterAdapter.toJson(writer, customScalarAdapters, value.blockFields)
  }
}
