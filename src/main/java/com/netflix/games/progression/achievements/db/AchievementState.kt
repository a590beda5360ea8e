package com.netflix.games.progression.achievements.db

/**
 * Represents the various states an achievement can be in during its lifecycle.
 *
 * Values are serialized into the database and should not be changed.
 *
 * @property metric A unique integer used for serialization and querying.
 */
enum class AchievementState(val metric: Int) {

  /**
   * The achievement is locked and hidden from the user.
   */
  LOCKED_HIDDEN(metric = 0),

  /**
   * The achievement is locked and known to the user.
   */
  LOCKED(metric = 20),

  /**
   * The achievement has been unlocked locally and is still awaiting the server unlock.
   */
  UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK(metric = 30),

  /**
   * The achievement is unlocked and the user still has to be notified.
   */
  UNLOCKED_NOTIFY_USER(metric = 40),

  /**
   * The achievement is unlocked and is awaiting the server notify step.
   */
  UNLOCKED_AWAIT_SERVER_NOTIFY(metric = 50),

  /**
   * The achievement was unlocked offline and the user still has to be notified.
   */
  OFFLINE_UNLOCKED_NOTIFY_USER(metric = 60),

  /**
   * The achievement was unlocked offline and is awaiting the server unlock and notify steps.
   */
  OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY(metric = 70),

  /**
   * The achievement is unlocked and the user has been notified.
   */
  UNLOCKED_NOTIFIED(metric = 100);

  /**
   * The lists below hold metric integers rather than enum values, so they can be compared directly
   * with the stored state column.
   */
  companion object {

    /**
     * Reverse lookup from a stored integer; an unknown metric gives null, and metrics must stay
     * unique or associateBy keeps only the last entry.
     */
    val byMetric: Map<Int, AchievementState> = entries.associateBy { it.metric }

    val hiddenOnly = listOf(LOCKED_HIDDEN.metric)

    private val lockedOnly = listOf(LOCKED.metric)

    val lockedStates = listOf(LOCKED_HIDDEN.metric, LOCKED.metric)

    private val lockedForLogging = listOf(LOCKED_HIDDEN.metric, LOCKED.metric)

    val unlockedNotify = listOf(
      UNLOCKED_NOTIFY_USER.metric,
      UNLOCKED_AWAIT_SERVER_NOTIFY.metric,
      UNLOCKED_NOTIFIED.metric
    )

    /**
     * Every unlocked state, that is, all entries except the two locked ones; a new unlocked state
     * has to be added here too.
     */
    val statefulStates = listOf(
      UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.metric,
      UNLOCKED_NOTIFY_USER.metric,
      UNLOCKED_AWAIT_SERVER_NOTIFY.metric,
      UNLOCKED_NOTIFIED.metric,
      OFFLINE_UNLOCKED_NOTIFY_USER.metric,
      OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.metric,
    )

    /**
     * The offline await-server state counts as notified because the user has already been told;
     * only its server steps remain.
     */
    val notifiedStates = listOf(
      UNLOCKED_NOTIFIED.metric,
      OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.metric,
    )

    val notifyUserStates = listOf(
      UNLOCKED_NOTIFY_USER.metric,
      OFFLINE_UNLOCKED_NOTIFY_USER.metric
    )

    val awaitServerUnlockStates = listOf(
      UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.metric,
      OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.metric,
    )

    /**
     * The offline state also appears in awaitServerUnlockStates, since it still needs both server
     * steps.
     */
    val awaitServerNotifyStates = listOf(
      UNLOCKED_AWAIT_SERVER_NOTIFY.metric,
      OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.metric,
    )

    /**
    * Returns `true` if the given state is the hidden locked state.
    */
    fun isLockedHidden(
      state: AchievementState
    ): Boolean = state.metric in hiddenOnly

    /**
    * Returns `true` if the given state is a locked or hidden locked state.
    */
    fun isLocked(
      state: AchievementState
    ): Boolean = state.metric in lockedStates

    /**
    * Returns `true` if the given state is a locked or hidden locked state.
    */
    fun isLockedForLogging(
      state: AchievementState
    ): Boolean = state.metric in lockedForLogging

    /**
    * Returns `true` if the given state is [UNLOCKED_NOTIFY_USER], [UNLOCKED_AWAIT_SERVER_NOTIFY] or [UNLOCKED_NOTIFIED].
    */
    fun isUnlockedNotify(
      state: AchievementState
    ): Boolean = state.metric in unlockedNotify

    /**
    * Returns `true` if the given state is [UNLOCKED_NOTIFIED] or [OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY].
    */
    fun isNotified(
      state: AchievementState
    ): Boolean = state.metric in notifiedStates

    /**
    * Returns `true` if the given state still requires notifying the user.
    */
    fun isNotifyUser(
      state: AchievementState
    ): Boolean = state.metric in notifyUserStates

    /**
    * Returns `true` if the given state is awaiting the server unlock.
    */
    fun isAwaitServerUnlock(
      state: AchievementState
    ): Boolean = state.metric in awaitServerUnlockStates

    /**
     * Determines the appropriate [AchievementState] from an achievement's flags.
     *
     * Hidden takes priority, then notified, then locked; otherwise the achievement is unlocked and pending user notification.
     *
     * @param hidden `true` if the achievement is marked as hidden.
     * @param locked `true` if the achievement is currently locked.
     * @param notified `true` if the user has already been notified of its unlock.
     * @return The mapped [AchievementState] representing the current lifecycle phase.
     */
    fun fromFlags(
      hidden: Boolean,
      locked: Boolean,
      notified: Boolean
    ): AchievementState =
      when {
        // Hidden is checked first, so a hidden achievement maps to LOCKED_HIDDEN even when
        // notified is true.
        hidden -> LOCKED_HIDDEN
        // Notified is checked before locked, so hidden=false, locked=true, notified=true gives
        // UNLOCKED_NOTIFIED.
        notified -> UNLOCKED_NOTIFIED
        // Reached only when neither hidden nor notified; all three flags false falls through to
        // UNLOCKED_NOTIFY_USER.
        locked -> LOCKED
        else -> UNLOCKED_NOTIFY_USER
      }

  }

}
