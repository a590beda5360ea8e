/*
 * Holds one achievement unlock result, tagged by __typename. Each possible outcome shape has its
 * own nullable field.
 */
package app.ngp

public data class NgpAchievementUnlock(
    public val __typename: kotlin.String,
    public val onUnlockSuccess: OnNGPAchievementUnlockSuccess?,
    public val onUnknownAchievementError: UnknownAchievementError?,
    public val onArchivedAchievementError: Achievement2?,
) {
    /**
     * toString prints GraphQL-style labels such as onNGPAchievement_UnlockSuccess rather than the
     * Kotlin property names.
     */
    override fun toString(): kotlin.String =
        "NgpAchievement_unlock(__typename=$__typename, onNGPAchievement_UnlockSuccess=$onUnlockSuccess" +
            ", onNGPAchievement_UnknownAchievementError=$onUnknownAchievementError" +
            ", onNGPAchievement_ArchivedAchievementError=$onArchivedAchievementError)"
}
