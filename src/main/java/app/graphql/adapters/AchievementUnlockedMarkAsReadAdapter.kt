/*
 * Reads and writes the result of marking unlocked achievements as read. It has one field holding a
 * list, and each element goes through AchievementResultAdapter wrapped in b_2.c and then b_2.a,
 * the same nesting on both sides.
 */
package app.graphql.adapters

import app.ngp.AchievementResult
import app.ngp.UnlockedAchievementsData
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object AchievementUnlockedMarkAsReadAdapter : a_2<UnlockedAchievementsData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlockedMarkAsRead")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): UnlockedAchievementsData {
    var achievementResults: List<AchievementResult>? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> achievementResults = b_2.a(b_2.c(AchievementResultAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without the field leaves the list null, so the !! throws NullPointerException
    // instead of returning an empty list.
    return UnlockedAchievementsData(
      achievements = achievementResults!!
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: UnlockedAchievementsData) {
    writer.l0("ngpAchievement_unlockedMarkAsRead")
    b_2.a(b_2.c(AchievementResultAdapter, true)).toJson(writer, customScalarAdapters, value.achievements)
  }
}
