/*
 * Reads and writes AchievementUnlockData, whose one field ngpAchievement_unlock holds a
 * List<AchievementUnlockResult> handled through AchievementUnlockResultAdapter wrapped by
 * b_2.c(..., true) and then b_2.a. fromJson loops for as long as reader.g0(responseNames) returns
 * 0 and leaves the loop on any other value. writeValue, which toJson calls, writes the field name
 * and then the list with the same wrapper chain.
 */
package app.graphql.adapters

import app.ngp.AchievementUnlockData
import app.ngp.AchievementUnlockResult
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

/** Root-data adapter for [AchievementUnlockData]. */
@Suppress("UNUSED_PARAMETER")
object AchievementUnlockAdapter : a_2<AchievementUnlockData> {
    private val responseNames = listOf("ngpAchievement_unlock")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): AchievementUnlockData {
        // Stays null until index 0 is matched, and the value is checked only when the result is
        // built.
        var achievementUnlocks: List<AchievementUnlockResult>? = null
        while (true) {
            when (reader.g0(responseNames)) {
                0 -> {
                    achievementUnlocks =
                        b_2.a(b_2.c(AchievementUnlockResultAdapter, true)).fromJson(
                            reader,
                            customScalarAdapters,
                        )
                }

                else -> break
            }
        }

        // The !! throws NullPointerException when ngpAchievement_unlock never appeared, so a
        // successful read always carries a list.
        return AchievementUnlockData(
            achievementUnlocks = achievementUnlocks!!,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: AchievementUnlockData,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: AchievementUnlockData,
    ) {
        with(writer) {
            l0("ngpAchievement_unlock")

            b_2.a(b_2.c(AchievementUnlockResultAdapter, true)).toJson(
                this,
                customScalarAdapters,
                value.achievementUnlocks,
            )
        }
    }
}
