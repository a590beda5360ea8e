/*
 * Implements the achievements calls and the background sync over a Room database opened through
 * SqlCipherOpener and a remote metrics repository. Each call looks up the user agent and profile
 * anew, so a profile switch takes effect on the next call. An unlock is first written locally in a
 * state chosen by connectivity. syncUnlocks then sends every pending entry, and syncNotifications
 * sends those already shown, with sync always running them in that order. Construction sets
 * latest, which is how the module and the screens reach this database.
 */
package com.netflix.games.progression.achievements

import androidx.room.Room
import com.netflix.games.internal.getService
import com.netflix.games.internal.getServiceRegistry
import com.netflix.games.logging.GameLogger
import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementMigrations
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementStateConverter
import com.netflix.games.progression.achievements.logging.AchievementEventLogger
import com.netflix.games.progression.achievements.logging.AchievementEventTracker
import com.netflix.games.progression.achievements.repository.AchievementMetrics
import com.netflix.games.progression.achievements.repository.AchievementMetricsRepository
import com.netflix.games.progression.achievements.repository.AchievementsRepository
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.impl.EntriesAchievementsRepo
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.gamesession.GameSessionAgent as GameSession
import com.netflix.nfgsdk.internal.storage.encryption.SqlCipherOpener
import java.util.UUID

/**
 * The player's achievements on the device and the server: the list (served from the device when
 * offline), the unlock, and the sync that sends the unlocks and the player's notifications that the
 * server doesn't have yet. An achievement goes from locked to unlocked on the device, then to the
 * server (once online), then is shown to the player, and that is told to the server; unlocked
 * offline, it is shown to the player first.
 */
internal class AchievementsServiceImpl(
    private val platform: NetflixPlatform,
    private val session: GameSession,
    private val logger: GameLogger,
) : AchievementsService, AchievementRepository {
    private val events: AchievementEventTracker = AchievementEventLogger()
    private val network = NetworkMonitor { NetworkUtils.isNetworkConnected(session.context) }

    /**
     * Looked up in the platform's service registry on every read and never cached; it is null
     * while no UserAgent is registered.
     */
    private val userAgent: UserAgent? get() = platform.getServiceRegistry().getService(UserAgent::class.java)

    private val profileGuid: String? get() = userAgent?.currentProfileGuid

    /**
     * Built on first access, which is also when a missing key deletes the old file; Room then
     * applies MIGRATION_2_3 if the stored version needs it.
     */
    internal val database: AchievementDatabase by lazy {
        val context = session.context
        val encryption = SqlCipherOpener(context, KEY_NAME)
        // A database written under a key that is gone can't be opened: start a new one.
        if (!encryption.hasKey()) context.deleteDatabase(DATABASE_NAME)
        encryption.configure(Room.databaseBuilder(context, AchievementDatabase::class.java, DATABASE_NAME))
            .addMigrations(AchievementMigrations.MIGRATION_2_3).build()
    }

    private val dao get() = database.achievementDao()

    /**
     * A new remote repository is made on each call, and without a user agent its GraphQL
     * repository is never set.
     */
    private fun remote(): AchievementMetrics =
        AchievementMetricsRepository(events).apply { userAgent?.let { setPlatform(it.graphQLRepository) } }

    /**
     * Defaults to the profile current at call time. achievementsRepo passes this function to the
     * screens as a factory, together with a callback that marks the current profile's achievements
     * seen; that callback does nothing when no profile is selected.
     */
    internal fun repository(profile: String? = profileGuid) = AchievementsRepository(dao, remote(), profile, network)

    /** The achievements screens' repository, on this service's database. */
    fun achievementsRepo(): AchievementsRepo =
        EntriesAchievementsRepo(::repository) { profileGuid?.let { dao.markAchievementsSeen(it) } }

    init {
        // Only this init writes latest, so it always refers to the most recently constructed
        // instance.
        latest = this
    }

    override suspend fun fetchAchievements(): AchievementsResult {
        // The start and end events bracket the refresh, and the end event takes its trace id from
        // the result rather than from the one generated here.
        events.listAchievements(SOURCE)
        val result = repository().refreshAndGetAchievements(newTraceId())
        logger.log(TAG, "fetchAchievements: ${result.status}")
        events.endListAchievements(SOURCE, result.traceId, result.status, result.achievements, false, null)
        return result
    }

    override suspend fun getAchievement(achievementId: String): AchievementResult {
        // Reads only the device store. No profile gives ERROR_USER_PROFILE_NOT_SELECTED and an
        // unknown id gives ERROR_UNKNOWN_ACHIEVEMENT, each with a locked placeholder; a found
        // entry's stored state is converted to the public two-valued state.
        val profile = profileGuid ?: return AchievementResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, locked(achievementId))
        val entry = dao.setEntry(profile, achievementId)
            ?: return AchievementResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, locked(achievementId))
        return AchievementResult.Success(Achievement(entry.name, AchievementStateConverter.toAchievementState(entry.state)), null)
    }

    override suspend fun unlockAchievement(achievementId: String): AchievementResult {
        events.startAchievementUnlock(SOURCE, achievementId)
        val result = unlock(achievementId)
        events.endAchievementUnlock(SOURCE, achievementId, result.status, achievementId, 0, false, null)
        return result
    }

    private suspend fun unlock(achievementId: String): AchievementResult {
        val profile = profileGuid ?: return AchievementResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, locked(achievementId))
        // An achievement that the device doesn't know yet is looked up on the server first.
        val entry = dao.setEntry(profile, achievementId)
            ?: repository().refreshAchievements(newTraceId()).let { dao.setEntry(profile, achievementId) }
            ?: return AchievementResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, locked(achievementId))
        // An entry that is already unlocked skips the write and the sync, so a repeated unlock
        // returns Success without contacting the server.
        if (AchievementState.isLocked(entry.state)) {
            val online = network.isConnected()
            // Online, the unlock waits for the server; offline, it goes to the state that shows it
            // to the player first. Example: offline, the entry is written as
            // OFFLINE_UNLOCKED_NOTIFY_USER, syncUnlocks returns an empty list, and the call
            // returns Success.
            val state = if (online) AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK else AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER
            dao.putEntries(entry.copy(state = state, unlockTimestamp = System.currentTimeMillis()))
            // syncUnlocks sends every pending entry of the profile, not just this one. Only a
            // REJECTED status for this id turns the call into a Failure; other outcomes keep the
            // local unlock and still report Success.
            val failure = syncUnlocks(profile).firstOrNull { it.achievement?.name == achievementId && it.status in REJECTED }
            if (failure != null) return AchievementResult.Failure(failure.status, locked(achievementId), failure.traceId)
        }
        // The success carries the requested id, not the stored entry's name, and has no trace id.
        return AchievementResult.Success(Achievement(achievementId, Achievement.State.UNLOCKED), null)
    }

    /** Sends what the server doesn't have yet: the unlocks, then the player's notifications of unlocks. */
    override suspend fun sync() {
        val profile = profileGuid ?: return
        // Unlocks go first because a successful one that was already shown offline moves to
        // UNLOCKED_AWAIT_SERVER_NOTIFY, which syncNotifications then sends in the same pass.
        syncUnlocks(profile)
        syncNotifications(profile)
    }

    private suspend fun syncUnlocks(profile: String): List<AchievementMetrics.Result> {
        // When offline, or when nothing is pending, it returns an empty list without a server
        // call, and callers read that as no rejections.
        if (!network.isConnected()) return emptyList()
        // Keyed by name so that each server result can be matched to the entry that was sent; with
        // duplicate names the last entry wins.
        val pending = dao.setEntries(profile).associateBy { it.name }
        if (pending.isEmpty()) return emptyList()
        val results = remote().submitAchievements(profile, pending.values.toList(), newTraceId())
        results.forEach { result ->
            val sent = result.achievement?.let { pending[it.name] } ?: return@forEach
            when {
                // A success stores the server's entry as returned; only the offline-shown case
                // keeps the server's data but replaces its state.
                result is AchievementMetrics.Result.Success -> dao.putEntries(
                    // An unlock that was shown to the player while offline has only its notification left to send.
                    if (sent.state == AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY) {
                        result.achievement.copy(state = AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY)
                    } else {
                        result.achievement
                    },
                )
                result.status in REJECTED -> dao.getMetricValue(profile, sent.name)
                else -> dao.putEntry(profile, sent.name, sent.state.metric)
            }
        }
        return results
    }

    private suspend fun syncNotifications(profile: String) {
        if (!network.isConnected()) return
        // Picks only the entries whose stored metric marks them as shown but not yet reported, and
        // sends them in one request.
        val shown = dao.getEntries(profile, listOf(AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.metric))
        if (shown.isEmpty()) return
        remote().syncAchievements(profile, shown, newTraceId()).forEach { result ->
            val entry = result.achievement ?: return@forEach
            if (result is AchievementMetrics.Result.Success) {
                dao.putEntries(result.achievement)
            } else {
                // A failed notification is written back as UNLOCKED_AWAIT_SERVER_NOTIFY, so the
                // next sync picks it up again.
                dao.setValue(profile, entry.name, AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.metric)
            }
        }
    }

    override fun showAchievementTray() {
        events.showAchievementsPanel(SOURCE)
        AchievementsActivity.startAchievementsActivity(
            session.context,
            newTask = true,
            sessionKey = NetflixActivitySessionKeyGenerator.generate("showAchievementsPanel"),
        )
        // OK is logged as soon as the activity start has been requested, not when the panel
        // closes.
        events.endShowAchievementsPanel(SOURCE, AchievementStatus.OK, false)
    }

    /**
     * A Failure needs an Achievement, so a locked one is made from the requested id.
     */
    private fun locked(achievementId: String) = Achievement(achievementId, Achievement.State.LOCKED)

    private fun newTraceId() = UUID.randomUUID().toString()

    companion object {
        /** The service that the SDK's achievements API runs on (the screens share its database). */
        @Volatile
        var latest: AchievementsServiceImpl? = null
            // @Volatile makes the write in init visible to threads that read latest elsewhere.
            private set

        private const val TAG = "nf_achievementsService"
        private const val SOURCE = "api"
        private const val DATABASE_NAME = "achievements_db"
        private const val KEY_NAME = "achievement_encryption_key"

        /** The server refuses the unlock for good: the achievement is unknown or archived. */
        val REJECTED = setOf(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT)
    }
}
