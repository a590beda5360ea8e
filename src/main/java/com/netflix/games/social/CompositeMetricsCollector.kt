/*
 * Wraps each social call for the current player in one pattern: record a start event, reject the
 * call when no player is selected (-3) or the feature flag is off (-9), run the work through
 * socialFeatures, then record a finish event with the elapsed time. The fetch methods return a
 * NetflixResult and then call syncEntries to publish the player's stored entries. The panel
 * methods return nothing and report their outcome only through the event sink. The error helper
 * turns exceptions from the work into error results, and toProfiles converts loaded profile items.
 */
package com.netflix.games.social

import android.content.Context

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.config.GameConfig as GameEnvironment
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.events.DefaultEventSink
import com.netflix.games.social.events.EventSink
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.actions.SocialOperations
import com.netflix.games.social.ui.models.ProfileItem
import com.netflix.games.api.ApiMetrics as CompositeMetrics
import com.netflix.games.support.ResultSupport
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.nfgsdk.internal.cloudsave.util.IdGenerator

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Social service that checks the current player and the feature flags, runs each social
 * operation and reports its timing to the event sink.
 */
class CompositeMetricsCollector internal constructor(
    private val context: Context,
    private val userAgent: UserAgent,
    private val socialFeatures: SocialFeatures,
    private val settings: GameEnvironment,
    override val config: CompositeMetrics,
    override val name: String = "nf_socialServiceImpl",
    private val eventSink: EventSink = DefaultEventSink(settings),
    private val authRepository: AuthRepository = SdkAuthRepository(),
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName("SocialServiceImpl")
) : ResultSupport, SocialService, CoroutineScope {

    /**
     * The clock reading in transactionId is taken first, so the reported duration covers the whole
     * call; every early exit reports a duration of 0. This method looks the player up by
     * currentProfileGuid, while the other fetch methods use currentPlayerId.
     */
    override suspend fun ensureEntry(assetId: String): NetflixResult<String> {
        val transactionId = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now()
        val startTime = IdGenerator.newId()
        eventSink.ensureEntryStarted(assetId, startTime)

        // The return inside run leaves ensureEntry itself, so once no profile is found no step
        // after this one runs.
        val profileId = userAgent.currentProfileGuid ?: run {
            val error = NetflixResult.withError<String>(-3, "player not selected")
            eventSink.ensureEntryFinished(assetId, error, 0L, startTime)
            return error
        }

        if (!socialFeatures.isSocialEnabled()) {
            val error = NetflixResult.withError<String>(-9, "feature not supported")
            eventSink.ensureEntryFinished(assetId, error, 0L, startTime)
            return error
        }

        // If socialFeatures does not also implement SocialOperations, the cast throws
        // ClassCastException; it is caught like any other Exception and becomes a -1 result
        // through error.
        val res = try {
            (socialFeatures as SocialOperations).ensureSocialEntry(assetId)
        } catch (e: Exception) {
            error<SocialOperationResult>(e)
        }
        val transactionDuration = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now() - transactionId
        // Only the id of the returned data is kept; when data is null the result carries a null
        // value next to the original error.
        val finalRes = NetflixResult(res.data?.id, res.error)
        eventSink.ensureEntryFinished(assetId, finalRes, transactionDuration, startTime)
        // syncEntries runs after the finish event whether the operation succeeded or failed.
        syncEntries()
        return finalRes
    }

    /**
     * Handlers are passed straight to socialFeatures; this class keeps no handler list of its own.
     */
    override fun addEventHandler(handler: SocialEventHandler) {
        socialFeatures.addEventHandler(handler)
    }

    override fun removeEventHandler(handler: SocialEventHandler) {
        socialFeatures.removeEventHandler(handler)
    }
    /**
     * Follows the same steps as ensureEntry but keys the player check on currentPlayerId and
     * returns the map from the collector unchanged.
     */
    override suspend fun fetchPresence(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> {
        val transactionId = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now()
        val startTime = IdGenerator.newId()
        eventSink.fetchPresenceStarted(playerIds, startTime)

        val profileId = userAgent.currentPlayerId ?: run {
            val error = NetflixResult.withError<Map<String, PresenceInfoResult>>(-3, "player not selected")
            eventSink.fetchPresenceFinished(error, 0L, startTime)
            return error
        }

        if (!socialFeatures.isSocialEnabled()) {
            val error = NetflixResult.withError<Map<String, PresenceInfoResult>>(-9, "feature not supported")
            eventSink.fetchPresenceFinished(error, 0L, startTime)
            return error
        }

        val res = try {
            val repo = socialFeatures.getMetricsCollector()
            repo.fetchPresence(playerIds)
        } catch (e: Exception) {
            error<Map<String, PresenceInfoResult>>(e)
        }
        val transactionDuration = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now() - transactionId
        eventSink.fetchPresenceFinished(res, transactionDuration, startTime)
        syncEntries()
        return res
    }

    /**
     * A missing profile is reported as Error(-3) and a disabled social flag as Error(-9), both
     * with duration 0; the caller gets no result either way.
     */
    override suspend fun showSocialPlayerPanel(playerId: String) {
        val transactionId = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now()
        val startTime = IdGenerator.newId()
        eventSink.socialPanelRequested(playerId, startTime)
        val currentProfile = userAgent.currentProfile
        // apply returns the profile itself, so the elvis branch runs only when currentProfile is
        // null, never as a result of the inner if/else.
        currentProfile?.apply {
            if (socialFeatures.isSocialEnabled()) {
                userAgent.getClientContext().getPanelController().showSocialPlayerPanel(playerId)
                val duration = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now() - transactionId
                eventSink.socialPanelShown(duration, startTime)
            } else {
                eventSink.socialPanelFailed(0L, startTime, null, Error(-9))
            }
        } ?: eventSink.socialPanelFailed(0L, startTime, null, Error(-3))
    }

    // Loads the current player's stored entries on the IO dispatcher and publishes them.
    private suspend fun syncEntries() {
        // The database read runs on Dispatchers.IO whatever the caller's dispatcher. When no
        // player id is set, the block returns without publishing anything.
        withContext(Dispatchers.IO) {
            val profileId = userAgent.currentPlayerId ?: return@withContext
            val db = socialFeatures.getDatabase()
            val allEntries = db.getAllEntries(profileId)
            // Entries go to the sink before they are logged.
            eventSink.entriesSynced(profileId, allEntries)
            SocialUtil.logEntries(allEntries, profileId, "socialServiceImpl")
        }
    }
    override suspend fun fetchProfiles(): NetflixResult<List<Profile>> {
        val transactionId = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now()
        val startTime = IdGenerator.newId()
        eventSink.fetchProfilesStarted(startTime)

        val profileId = userAgent.currentPlayerId ?: run {
            val error = NetflixResult.withError<List<Profile>>(-3, "player not selected")
            eventSink.fetchProfilesFinished(error, 0L, startTime)
            return error
        }

        if (!socialFeatures.isSocialEnabled()) {
            val error = NetflixResult.withError<List<Profile>>(-9, "feature not supported")
            eventSink.fetchProfilesFinished(error, 0L, startTime)
            return error
        }

        // Both casts and the loader call sit inside the try, so a database of another type ends as
        // a -1 result instead of an exception thrown to the caller.
        val final = try {
            val db = socialFeatures.getDatabase() as SocialDatabaseManager
            val featureMetrics = socialFeatures.getMetricsCollector()
            // Each call builds a new loader with a fresh id from IdGenerator.
            val sync = com.netflix.games.social.loaders.CompositeMetrics(context, userAgent, db, featureMetrics, IdGenerator.newId(), settings)
            // The identity lambda makes toProfiles return the converted Profile list as it is.
            toProfiles(sync.loadProfiles()) {it}
        } catch (e: Exception) {
            error<List<Profile>>(e)
        }
        val transactionDuration = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now() - transactionId
        eventSink.fetchProfilesFinished(final, transactionDuration, startTime)
        syncEntries()
        return final
    }

    /**
     * Mirrors showSocialPlayerPanel but is gated by isBlockEnabled and reports through the
     * block-panel events.
     */
    override suspend fun showBlockPlayerPanel(playerId: String) {
        val transactionId = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now()
        val startTime = IdGenerator.newId()
        eventSink.blockPanelRequested(playerId, startTime)
        val currentProfile = userAgent.currentProfile
        currentProfile?.apply {
            if (socialFeatures.isBlockEnabled()) {
                userAgent.getClientContext().getPanelController().showBlockPlayerPanel(playerId)
                val transactionDuration = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now() - transactionId
                eventSink.blockPanelShown(transactionDuration, startTime)
            } else {
                eventSink.blockPanelFailed(0L, startTime, null, Error(-9))
            }
        } ?: eventSink.blockPanelFailed(0L, startTime, null, Error(-3))
    }

    /**
     * Gated by isBlockEnabled rather than isSocialEnabled; otherwise it follows fetchProfiles,
     * using BlockedProfilesLoader and its load method.
     */
    override suspend fun fetchBlockedProfiles(): NetflixResult<List<Profile>> {
        val transactionId = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now()
        val startTime = IdGenerator.newId()
        eventSink.fetchBlockedProfilesStarted(startTime)
        val profileId = userAgent.currentPlayerId ?: run {
            val error = NetflixResult.withError<List<Profile>>(-3, "player not selected")
            eventSink.fetchBlockedProfilesFinished(error, 0L, startTime)
            return error
        }

        if (!socialFeatures.isBlockEnabled()) {
            val error = NetflixResult.withError<List<Profile>>(-9, "feature not supported")
            eventSink.fetchBlockedProfilesFinished(error, 0L, startTime)
            return error
        }
        val final = try {
            val db = socialFeatures.getDatabase() as SocialDatabaseManager
            val featureMetrics = socialFeatures.getMetricsCollector()
            val sync = com.netflix.games.social.loaders.BlockedProfilesLoader(context, userAgent, db, featureMetrics, IdGenerator.newId(), settings)
            toProfiles(sync.load()) {it}
        } catch (e: Exception) {
            error<List<Profile>>(e)
        }
        val transactionDuration = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now() - transactionId
        eventSink.fetchBlockedProfilesFinished(final, transactionDuration, startTime)
        syncEntries()
        return final
    }
    /**
     * Logs the message, then maps IllegalStateException to code -2 and every other Exception to
     * -1, keeping the message. For example, IllegalStateException("closed") becomes error -2 with
     * message closed.
     */
    private fun <T> error(e: Exception): NetflixResult<T> {
        logError("Failed ${e.message}")
        return when (e) {
            is IllegalStateException -> NetflixResult.withError(-2, e.message)
            else -> NetflixResult.withError(-1, e.message)
        }
    }

    /**
     * A result counts as failed when it has an error or null data. With no error but null data,
     * the code falls back to -1 and the message is null. Otherwise each ProfileItem becomes a
     * Profile built from its id and name, and map shapes the final value.
     */
    private fun <T> toProfiles(res: NetflixResult<List<ProfileItem>>, map: (List<Profile>) -> T): NetflixResult<T> {
        val data = res.data
        if (res.error != null || data == null) {
            return NetflixResult.withError(res.error?.code ?: -1, res.error?.message)
        }
        val profiles = data.map { item -> Profile(item.getProfileId(), item.getProfileName()) }
        return NetflixResult.withData(map(profiles))
    }

    /**
     * Gated by isReportEnabled, this shows the report panel. Like the other panel methods, it
     * signals failure only through the sink: -3 for no profile, -9 for a disabled flag.
     */
    override suspend fun reportPlayer(playerId: String) {
        val transactionId = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now()
        val startTime = IdGenerator.newId()
        eventSink.reportPanelRequested(playerId, startTime)
        val currentProfile = userAgent.currentProfile
        currentProfile?.apply {
            if (socialFeatures.isReportEnabled()) {
                userAgent.getClientContext().getPanelController().showReportPlayerPanel(playerId)
                val transactionDuration = com.netflix.games.internal.CompositeMetrics.CompositeMetrics.now() - transactionId
                eventSink.reportPanelShown(transactionDuration, startTime)
            } else {
                eventSink.reportPanelFailed(0L, startTime, null, Error(-9))
            }
        } ?: eventSink.reportPanelFailed(0L, startTime, null, Error(-3))
    }

    companion object
}
