/*
 * Assembles ProfileCard from five fragment adapters that all read the same JSON object. After
 * __typename is read and checked, the reader is rewound before ProfileHeader,
 * ProfileBannerAdapter, ProfileLinks, ProfileStatsAdapter and ProfileFooterAdapter each run. Their
 * results become playerFields, presenceFields, friendshipFields, profileStats and blockFields.
 * Writing emits __typename and then lets each fragment adapter write into the same object, in the
 * same order.
 */
package app.graphql.adapters

import app.graphql.fragments.ProfileBannerAdapter
import app.graphql.fragments.ProfileFooterAdapter
import app.graphql.fragments.ProfileHeader
import app.graphql.fragments.ProfileLinks
import app.graphql.fragments.ProfileStatsAdapter
import app.ngp.ProfileCard
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object ProfileCardAdapter : Adapter<ProfileCard> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProfileCard {
    var __typename: String? = null

    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing __typename fails here with IllegalStateException, before any fragment is parsed.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each fragment reads the same object again from its start
    reader.rewind()
    val playerFields = ProfileHeader.fromJson(reader, customScalarAdapters)
    // Without a rewind between fragments, each adapter would start wherever the previous one
    // stopped instead of at the object's first field.
    reader.rewind()
    val presenceFields = ProfileBannerAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val friendshipFields = ProfileLinks.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val profileStats = ProfileStatsAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val blockFields = ProfileFooterAdapter.fromJson(reader, customScalarAdapters)
    // Each fragment result is stored as returned; only __typename is asserted non-null here.
    return ProfileCard(
      __typename = __typename!!,
      playerFields = playerFields,
      presenceFields = presenceFields,
      friendshipFields = friendshipFields,
      profileStats = profileStats,
      blockFields = blockFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProfileCard
  ) {
    // No field names are written for the fragments, so their output shares one object with
    // __typename; the write order matches the read order.
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProfileHeader.toJson(writer, customScalarAdapters, value.playerFields)
    ProfileBannerAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    ProfileLinks.toJson(writer, customScalarAdapters, value.friendshipFields)
    ProfileStatsAdapter.toJson(writer, customScalarAdapters, value.profileStats)
    ProfileFooterAdapter.toJson(writer, customScalarAdapters, value.blockFields)
  }
}
