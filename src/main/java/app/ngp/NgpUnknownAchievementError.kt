/*
 * Holds a required achievement name and nullable message; toString labels them
 * OnNGPAchievement_UnknownAchievementError.
 */
package app.ngp

data class NgpUnknownAchievementError (
    val achievementName : String,
    val message : String?
) {
    override fun toString(): String =
        "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
}
