/*
 * Reads an NgpAchievement as its "__typename" and an achievement fragment that AchievementAdapter
 * parses from the same object, and writes both back in that order. Unlike the type-tested adapters
 * here, the fragment is read whatever the type name is.
 */
package app.graphql.adapters

import app.ngp.NgpAchievement
import fragment.AchievementAdapter
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object TypenameAdapter : a_2<NgpAchievement> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      NgpAchievement {
    var typename: String? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // check throws IllegalStateException when no "__typename" matched and smart-casts typename to
    // non-null for the constructor.
    check(typename != null) {
      "__typename was not found"}
    reader.k()
    val achievementValue = AchievementAdapter.fromJson(reader, customScalarAdapters)
    return NgpAchievement(
      typename,
      achievementValue
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: NgpAchievement
  ) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    // The fragment's fields follow __typename in the same object, with no key of their own.
    AchievementAdapter.toJson(writer, customScalarAdapters, value.achievement)
  }
}
