/*
 * Holds a non-null achievement name with an optional message, and both fields decide equality.
 */
package app.ngp

class UnknownAchievementError(
  val achievementName: String,
  val message: String?
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnknownAchievementError) return false
    if (achievementName != other.achievementName) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    // A null message adds 0, so a name hash of 5 with no message hashes to 155.
    result = 31 * result + (message?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
}
