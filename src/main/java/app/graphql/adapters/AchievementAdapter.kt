/*
 * Converts an OnNgpAchievementUnlockSuccess to and from a field reader and writer: fromJson
 * collects three fields into locals and then builds the object, and toJson writes the same three
 * names in a fixed order.
 */
package app.graphql.adapters

import app.ngp.OnNgpAchievementUnlockSuccess
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object AchievementAdapter : a_2<OnNgpAchievementUnlockSuccess> {

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnNgpAchievementUnlockSuccess {
    var achievementName: String? = null
    var idempotentKey: String? = null
    var unlockedAt: Any? = null
    // Loops until g0 yields a value with no branch here; the branch numbers line up with the
    // positions in FIELD_NAMES, so the list and the branches must keep the same order.
    loop@ while(true) {
        when (reader.g0(FIELD_NAMES)) {
        0 -> achievementName = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> idempotentKey = b_2.a.fromJson(reader, customScalarAdapters)
        2 -> unlockedAt = b_2.g.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // All three fields are required: if any never appeared, its local is still null and !! throws
    // NullPointerException.
    return OnNgpAchievementUnlockSuccess(achievementName!!, idempotentKey!!, unlockedAt!!)
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: OnNgpAchievementUnlockSuccess) {
    writer.l0("achievementName")
    b_2.a.toJson(writer, customScalarAdapters, value.achievementName)
    writer.l0("idempotentKey")
    b_2.a.toJson(writer, customScalarAdapters, value.idempotentKey)
    writer.l0("unlockedAt")
    b_2.g.toJson(writer, customScalarAdapters, value.unlockedAt)
  }
}

private val FIELD_NAMES = listOf("achievementName", "idempotentKey", "unlockedAt")
