/*
 * Builds a Profile from one JSON object by reading its __typename and then handing the same object
 * to five fragment adapters in turn, each picking out its own fields. Every fragment is read
 * unconditionally, so all five must parse for the profile to be built. toJson reverses this: it
 * writes __typename and then each fragment's fields into the shared object, in the same order.
 */
package app.graphql.adapters

import app.graphql.fragment.ProfileBannerAdapter
import app.graphql.fragment.ProfileFooterAdapter
import app.graphql.fragment.ProfileHeader
import app.graphql.fragment.ProfileLinks
import app.graphql.fragment.ProfileStatsAdapter
import app.ngp.Profile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileAdapter : Adapter<Profile> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
    var __typename: kotlin.String? = null
    // Only __typename is taken in this pass; the loop quits on any index other than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename throws IllegalStateException before any fragment is read.
    check(__typename != null) {
      "__typename was not found"
    }

    val typename = __typename

    // Each rewind returns the reader to the start of the object. This lets the next fragment
    // adapter see every field again, not just those after where the previous adapter stopped.
    reader.rewind()
    val playerFields = ProfileHeader.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val presenceFields = ProfileBannerAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val friendshipFields = ProfileLinks.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val profileStats = ProfileStatsAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val blockFields = ProfileFooterAdapter.fromJson(reader, customScalarAdapters)

    return Profile(
      typename = typename,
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
    value: Profile,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    ProfileHeader.toJson(writer, customScalarAdapters, value.playerFields)
    ProfileBannerAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    ProfileLinks.toJson(writer, customScalarAdapters, value.friendshipFields)
    ProfileStatsAdapter.toJson(writer, customScalarAdapters, value.profileStats)
    ProfileFooterAdapter.toJson(writer, customScalarAdapters, value.blockFields)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
