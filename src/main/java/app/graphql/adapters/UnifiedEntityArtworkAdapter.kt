/*
 * Converts a GlobalAsset made of a required "unifiedEntityId" string and an optional "artwork"
 * value read by UrlAdapter through b_2.d and b_2.b. The Kotlin property for artwork is
 * assetLocation, so the JSON key and the property name differ.
 */
package app.graphql.adapters

import app.ngp.Artwork
import app.ngp.GlobalAsset
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object UnifiedEntityArtworkAdapter : a_2<GlobalAsset> {
  private val RESPONSE_NAMES = listOf("unifiedEntityId", "artwork")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      GlobalAsset {
    var uuid: String? = null
    var assetLocation: Artwork? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> uuid = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> assetLocation = b_2.b(b_2.d(UrlAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // uuid!! throws NullPointerException if "unifiedEntityId" never matched, while a missing
    // "artwork" just leaves assetLocation null.
    return GlobalAsset(
        uuid!!,
        assetLocation
      )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: GlobalAsset
  ) {
    writer.l0("unifiedEntityId")
    b_2.a.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    // The artwork key is written even when assetLocation is null.
    writer.l0("artwork")
    b_2.b(b_2.d(UrlAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.assetLocation)
  }
}
