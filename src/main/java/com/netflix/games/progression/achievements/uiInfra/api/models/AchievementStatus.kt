package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date

sealed interface AchievementStatus : Comparable<AchievementStatus> {
    /**
     * Negative means this sorts first. Unlocked always sorts before Locked, so a sorted list shows
     * earned achievements first.
     */
    fun compareStatus(other: AchievementStatus): Int = when {
        this is Unlocked && other is Locked -> -1 // -> do not change order
        this is Locked && other is Unlocked -> 1 // -> do not change order
        // Dated unlocks sort newest first because the date comparison is negated. An undated
        // unlock sorts after any dated one, and two undated unlocks tie.
        this is Unlocked && other is Unlocked -> when {
            (this.unlockedDate != null || other.unlockedDate != null) -> when {
                this.unlockedDate == null -> 1 // -> move other to start
                other.unlockedDate == null -> -1 // -> do not change order (this first)
                else -> -this.unlockedDate.compareTo(other.unlockedDate)
            }

            else -> 0
        }

        // Visible locked achievements sort before hidden ones. Otherwise locked achievements tie.
        this is Locked && other is Locked -> when {
            this.hidden != other.hidden -> when {
                this.hidden -> 1 // -> move other to start
                else -> -1 // -> do not change order (this first)
            }

            else -> 0
        }

        else -> 0
    }

    override fun compareTo(other: AchievementStatus) = compareStatus(other)

    data class Unlocked(
        val unlockedDate: Date?,
        val isNotified: Boolean,
    ) : AchievementStatus

    data class Locked(
        val type: LockType = LockType.Standard,
        val hidden: Boolean = false,
    ) : AchievementStatus
}
