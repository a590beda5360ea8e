/*
 * Maps three flags to an AchievementState and answers questions about a state. Some checks compare
 * its code with a fixed number; others look it up in the code lists and the map that
 * AchievementState exposes.
 */
package achievement.queries

object AchievementStateRules {

    fun resolveState(
        isHidden: Boolean,
        isLocked: Boolean,
        isNotified: Boolean
    ): AchievementState {
        // Branch order sets priority: hidden beats everything and notified beats locked. For
        // example, isHidden=false, isLocked=true and isNotified=true yields UNLOCKED_NOTIFIED,
        // while all three false yields UNLOCKED_NOTIFY_USER.
        return when {
            isHidden -> AchievementState.LOCKED_HIDDEN
            isNotified -> AchievementState.UNLOCKED_NOTIFIED
            isLocked -> AchievementState.LOCKED
            else -> AchievementState.UNLOCKED_NOTIFY_USER
        }
    }

    fun getUnlockedStateCodes(): List<Int> = AchievementState.unlockedStateCodes

    /**
     * This tests one fixed code instead of a list, so it must stay in step with the codes defined
     * in AchievementState.
     */
    fun isUnlockedNotified(inState: AchievementState): Boolean {
        return inState.code == 5
    }

    fun getNotifiedStateCodes(): List<Int> = AchievementState.notifiedStateCodes

    fun isLockedHidden(inState: AchievementState): Boolean {
        return inState.code == 3
    }

    fun getHiddenStateCodes(): List<Int> = AchievementState.hiddenStateCodes

    fun isUnlockedNotifyUser(inState: AchievementState): Boolean {
        return inState.code == 4
    }

    fun getStateByCode(): Map<Int, AchievementState> = AchievementState.stateByCode

    /**
     * Membership is a linear scan of the list returned on each call.
     */
    fun isUnlockedState(inState: AchievementState): Boolean {
        return inState.code in getUnlockedStateCodes()
    }

    fun isNotifiedState(inState: AchievementState): Boolean {
        return inState.code in getNotifiedStateCodes()
    }

    fun isPendingState(inState: AchievementState): Boolean {
        return inState.code in AchievementState.pendingStateCodes
    }

    fun isLockedState(inState: AchievementState): Boolean {
        // Only the single fixed code counts, so LOCKED_HIDDEN is not reported here.
        return inState.code == 6
    }

    fun isHiddenState(inState: AchievementState): Boolean {
        return inState.code in getHiddenStateCodes()
    }
}
