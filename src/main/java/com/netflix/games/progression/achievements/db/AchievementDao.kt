package com.netflix.games.progression.achievements.db

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsSortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface AchievementDao {
    suspend fun getNames(): List<String>
    suspend fun setEntry(key: String, name: String): AchievementEntry?
    suspend fun getMetricValue(key: String, name: String): Int

    suspend fun putEntries(vararg entries: AchievementEntry)

    suspend fun setEntries(key: String, ids: List<Int> = AchievementState.awaitServerUnlockStates): List<AchievementEntry>

    suspend fun putEntry(key: String, name: String, value: Int)
    suspend fun getEntries(key: String, ids: List<Int> = AchievementState.awaitServerNotifyStates): List<AchievementEntry>
    fun observeEntries(
        key: String,
        ids: List<Int>,
        states: List<Int> = AchievementState.statefulStates,
        otherStates: List<Int> = AchievementState.lockedStates
    ): Flow<List<AchievementEntry>>
    fun observeEntries(key: String, ids: List<Int> = AchievementState.notifyUserStates): Flow<List<AchievementEntry>>
    suspend fun getEntries(key: String): List<AchievementEntry>
    fun observeValues(key: String): Flow<Int>
    fun observeValues(key: String, ids: List<Int> = AchievementState.statefulStates): Flow<Int>
    suspend fun getEntriesByName(key: String, names: List<String>): List<AchievementEntry>

    suspend fun setValue(key: String, name: String, value: Int)
    suspend fun isValid(): Boolean

    /** The profile's achievements that still had to be shown to the player count as shown. */
    suspend fun markAchievementsSeen(key: String)

    suspend fun diffEntries(key: String, ids: List<Int> = AchievementState.notifyUserStates): List<AchievementEntry>

    suspend fun updateEntries(
        key: String,
        entries: List<AchievementEntry>,
        value: Int = AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.metric
    ) {
        // Each entry gets its own setValue call, so an empty list writes nothing.
        entries.forEach {
            setValue(key, it.name, value)
        }
    }

    suspend fun insertEntries(
        key: String,
        entries: List<AchievementEntry>,
        value: Int = AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.metric
    ) {
        // This loop writes through putEntry and defaults to a different state than updateEntries.
        entries.forEach {
            putEntry(key, it.name, value)
        }
    }

    // When the stored entry has a different state, keeps the one with the higher state
    // together with the larger of both counters and the new entry's sort order.
    suspend fun mergeEntries(entries: Array<AchievementEntry>) {
        // Every lookup finishes before one putEntries call writes the whole batch.
        putEntries(
            *entries
                .map { entry ->
                    val existing = setEntry(entry.profileGuid, entry.name)
                    // Only a stored entry with a different state is merged. For example, stored
                    // state 2 with progress 5 and incoming state 1 with progress 3 keep the stored
                    // entry with progress 5 and the incoming sort order.
                    if (existing != null && existing.state != entry.state) {
                        (if (entry.state >= existing.state) entry else existing).copy(
                            unlockRetryCount = entry.unlockRetryCount.coerceAtLeast(existing.unlockRetryCount),
                            notifyRetryCount = entry.notifyRetryCount
                                .coerceAtLeast(existing.notifyRetryCount),
                            lockedSortOrder = entry.lockedSortOrder
                        )
                    } else {
                        // With no stored entry or an equal state, the incoming entry is written
                        // as-is, even with lower progress.
                        entry
                    }
                }
                .toTypedArray()
        )
    }

    /* The same DAO under the members that the achievements repository calls. */

    /** The number of the profile's achievements (none without a profile). */
    fun observeAchievementCount(profileGuid: String?): Flow<Int> =
        if (profileGuid == null) flowOf(0) else observeValues(profileGuid)

    /** Every achievement of the profile, in the list's order. */
    fun observeAchievements(profileGuid: String, sortType: AchievementsSortOrder): Flow<List<AchievementEntry>?> =
        observeEntries(profileGuid, AchievementState.entries.map { it.metric }, sortType.first, sortType.then)

    fun observeUnlockedCount(profileGuid: String): Flow<Int> = observeValues(profileGuid, AchievementState.statefulStates)

    suspend fun getAchievements(profileGuid: String): List<AchievementEntry> = getEntries(profileGuid)

    /** Stores the server's achievements, merged with the ones kept on the device. */
    suspend fun insertAchievements(entries: List<AchievementEntry>) = mergeEntries(entries.toTypedArray())
}
