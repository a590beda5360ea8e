/*
 * Wraps a list of NgpAchievementUnlock values as an a0_2.a_2 implementation. Equality, hash and
 * printed text all come from that one list.
 */
package app.ngp

import s5.a0_2

class AchievementUnlockData(
  val ngpAchievement_unlock: List<NgpAchievementUnlock>
):a0_2.a_2{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementUnlockData) return false
    if (ngpAchievement_unlock != other.ngpAchievement_unlock) return false
    return true
  }

  override fun hashCode(): Int = ngpAchievement_unlock.hashCode()

  override fun toString(): String = "Data(ngpAchievement_unlock=$ngpAchievement_unlock)"
}
