/*
 * Groups social helpers that send navigation to either web-view or native social screens, map
 * GraphQL enums to local models, parse UTC timestamps and log entries. The routing choice and the
 * enabled check read a SocialUiConfig fetched from the GameFeaturesAgent. That config is cached in
 * uiConfig the first time useWebViewSocial or isEnabled finds the agent. Until one of those
 * getters has loaded it, getSocialFeatureFlags returns default flags. Date parsing shares one
 * SimpleDateFormat under a lock.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.data.SocialUiConfig
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.games.social.FriendsListActivity as SocialActivity
import com.netflix.games.social.InGameSocialActivity as SocialPlayerActivity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields as SocialEvidenceFragment
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType as EvidenceType
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus as FriendStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus as OnlineStatus
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object SocialUtil {
    // Cached once it has been read from the GameFeaturesAgent
    private var uiConfig: SocialUiConfig? = null
    /**
     * Never loads the config itself. It returns a default-constructed SocialFeatureFlags while
     * uiConfig is still null.
     */
    fun getSocialFeatureFlags(): SocialFeatureFlags {
        return uiConfig?.featureFlags() ?: SocialFeatureFlags()
    }

    /**
     * Reading useWebViewSocial may load and cache the config as a side effect, so this call can
     * also fill the cache.
     */
    fun showSocial(context: Context) {
        if (useWebViewSocial) {
            SocialWebViewActivity.start(context)
        } else {
            SocialActivity.start(context)
        }
    }

    /**
     * On the native path the player card opens in a new task, using the in-game player card
     * AppView and the SOCIAL_PLAYER workflow.
     */
    fun showPlayerCard(
        context: Context,
        magicToken: String,
        showAddFriendingCta: Boolean = false
    ) {
        if (useWebViewSocial) {
            SocialWebViewActivity.showPlayerCard(context, magicToken)
        } else {
            SocialPlayerActivity.start(
                context,
                magicToken,
                AppView.gameSocialInGamePlayerCard,
                SocialPlayerActivity.WorkflowType.SOCIAL_PLAYER,
                newTask = true
            )
        }
    }

    /**
     * Checks in priority order: BLOCKED wins over any friendship state, and then friendship status
     * decides. Examples: FRIENDS with BLOCKED gives BLOCKED; NONE with evidences [SAME_ACCOUNT]
     * gives SUGGESTED; NONE with an empty list gives NONE; any friendship status not listed gives
     * NONE.
     */
    fun relationship(
        evidences: List<EvidenceType>,
        idStatus: FriendStatus,
        friendshipStatus: BlockStatus
    ): SocialRelationship =
        when {
            friendshipStatus == BlockStatus.BLOCKED -> SocialRelationship.BLOCKED
            idStatus == FriendStatus.NONE -> if (evidences.contains(EvidenceType.SAME_ACCOUNT)) {
                SocialRelationship.SUGGESTED
            } else {
                SocialRelationship.NONE
            }

            idStatus == FriendStatus.FRIENDS -> SocialRelationship.CONNECTED
            idStatus == FriendStatus.RECEIVED_FRIEND_INVITE -> SocialRelationship.INCOMING_INVITE
            idStatus == FriendStatus.SENT_FRIEND_INVITE -> SocialRelationship.OUTGOING_INVITE
            else -> SocialRelationship.NONE
        }

    /**
     * Same routing as showPlayerCard, except that the native path starts the BLOCK_CONFIRMATION
     * workflow.
     */
    fun showBlockConfirmation(context: Context, magicToken: String) {
        if (useWebViewSocial) {
            SocialWebViewActivity.showBlockConfirmation(context, magicToken)
        } else {
            SocialPlayerActivity.start(
                context,
                magicToken,
                AppView.gameSocialInGamePlayerCard,
                SocialPlayerActivity.WorkflowType.BLOCK_CONFIRMATION,
                newTask = true
            )
        }
    }

    /**
     * Same routing again, except that the native path starts the REPORT_CONFIRMATION workflow.
     */
    fun showReportConfirmation(context: Context, magicToken: String) {
        if (useWebViewSocial) {
            SocialWebViewActivity.showReportConfirmation(context, magicToken)
        } else {
            SocialPlayerActivity.start(
                context,
                magicToken,
                AppView.gameSocialInGamePlayerCard,
                SocialPlayerActivity.WorkflowType.REPORT_CONFIRMATION,
                newTask = true
            )
        }
    }

    /**
     * Maps each fragment evidence type to a SocialEvidence and drops any type it does not
     * recognize. Example: types [SAME_ACCOUNT, UNKNOWN__] give [SAME_ACCOUNT]; an empty list gives
     * an empty list.
     */
    fun evidence(data: SocialEvidenceFragment): List<SocialEvidence> {
        val evidenceList = mutableListOf<SocialEvidence>()
        data.evidences().forEach {
            // The when produces a value per type. UNKNOWN__ yields null, and the ?.let skips it,
            // so only mapped values reach the list.
            when (it.type()) {
                EvidenceType.SAME_ACCOUNT -> {
                    SocialEvidence.SAME_ACCOUNT
                }

                EvidenceType.UNKNOWN__ -> {
                    null
                }
            }?.let { evidenceList.add(it) }
        }
        // Removes NONE, so callers never receive it in the result.
        return evidenceList.filter {
            it != SocialEvidence.NONE
        }
    }

    /**
     * The Z is a quoted literal, not a zone pattern, so the zone comes from the timeZone that
     * parseRfc3339 sets, not from the input. Locale.US keeps parsing the same whatever the device
     * locale is.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    @Suppress("TooGenericExceptionCaught")
    fun parseRfc3339(date: String): Long {
        // SimpleDateFormat is not thread-safe, so both setting UTC and parsing lock the shared
        // instance.
        synchronized(dateFormat) { dateFormat.timeZone = TimeZone.getTimeZone("UTC") }
        return try {
            // Date.time gives milliseconds since the epoch.
            synchronized(dateFormat) { dateFormat.parse(date).time }
        } catch (e: Exception) {
            Log.e(
                "nf_friendsUtil",
                "convertRfc3339ToUnixTime exception $date",
                e
            )
            // Fixed fallback value when the date can't be parsed
            1689231600L
        }
    }

    /**
     * null and every value other than ONLINE map to OFFLINE.
     */
    fun presenceStatus(status: OnlineStatus?): PresenceStatus =
        when (status) {
            OnlineStatus.ONLINE -> PresenceStatus.ONLINE
            else -> PresenceStatus.OFFLINE
        }

    /**
     * Writes a header and then one debug line per entry. A null or empty list logs nothing.
     */
    fun logEntries(
        entries: List<SocialPlayerEntry>?,
        currentProfileUcid: String,
        source: String?,
    ) {
        if (entries.isNullOrEmpty()) {
            return
        }
        Log.d("nf_socialUtil", "--------------------------------------------------")
        Log.d("nf_socialUtil", "CurrentProfile: $currentProfileUcid, entries.size = ${entries.size}, source = $source")
        entries.forEach { entry ->
            val playerUcid = entry.ucid
            val name = entry.handle
            val playerRelationship = entry.relationship
            val notificationState = entry.notificationState
            val currentProfileUcidFromFriendEntry = entry.profileUcid
            Log.d("nf_socialUtil", "$playerUcid : $name - $playerRelationship, $notificationState <--  $currentProfileUcidFromFriendEntry ")
        }
    }

    /**
     * ONLINE maps to Available and OFFLINE maps to Away. Any other PresenceStatus value maps to
     * NA.
     */
    fun toModelStatus(status: PresenceStatus): com.netflix.games.social.ui.models.AvailabilityStatus {
        return when (status) {
            PresenceStatus.ONLINE -> {
                com.netflix.games.social.ui.models.AvailabilityStatus.Available
            }
            PresenceStatus.OFFLINE -> {
                com.netflix.games.social.ui.models.AvailabilityStatus.Away
            }
            else -> {
                com.netflix.games.social.ui.models.AvailabilityStatus.NA
            }
        }
    }

    fun onlineTimestamp(status: PresenceStatus, timeStamp: String?): Long? {
        // Returns null unless status is ONLINE and a timestamp is present. Example: (ONLINE, null)
        // gives null; (OFFLINE, any string) gives null without parsing; (ONLINE, a valid string)
        // gives epoch milliseconds. An unparseable string yields parseRfc3339's fallback.
        return timeStamp?.takeIf { status == PresenceStatus.ONLINE }?.let { parseRfc3339(it) }
    }

    /**
     * Uses the cached config first. Only when that is absent does it look up the agent, cache the
     * agent's config and decide from it. With no platform or agent, nothing is cached and false is
     * returned, so a later call tries the lookup again.
     */
    val useWebViewSocial: Boolean
        get() {
            val cachedExperience = uiConfig?.socialUiExperience()
            if (cachedExperience != null) {
                Log.d("nf_socialUtil", "socialUiExperience $cachedExperience")
                return SocialUiExperience.WEBVIEW == cachedExperience
            }
            val agent = NetflixPlatformProvider.netflixPlatformProperty?.agentManager()
                ?.getAgent("GameFeaturesAgent")
            if (agent != null) {
                // The object registered as "GameFeaturesAgent" is cast to GameFeaturesAgent. Its
                // config becomes the shared cache that isEnabled and getSocialFeatureFlags also
                // read.
                val config = (agent as GameFeaturesAgent).socialUiConfig()
                uiConfig = config
                val socialUiExperience = config.socialUiExperience()
                Log.d("nf_socialUtil", "socialUiExperience $socialUiExperience")
                if (SocialUiExperience.WEBVIEW == socialUiExperience) {
                    return true
                }
            }
            return false
        }

    /**
     * Follows the same cache-then-agent lookup as useWebViewSocial. A missing platform or agent
     * gives false and leaves the cache empty, so a later call retries.
     */
    val isEnabled: Boolean
        get() {
            val cachedEnabled = uiConfig?.isFeatureEnabled()
            if (cachedEnabled != null) {
                return cachedEnabled
            }
            val agent = NetflixPlatformProvider.netflixPlatformProperty?.agentManager()
                ?.getAgent("GameFeaturesAgent")
            if (agent != null) {
                val config = (agent as GameFeaturesAgent).socialUiConfig()
                uiConfig = config
                val isEnabled = config.isFeatureEnabled()
                Log.d("nf_socialUtil", "isFeatureEnabled $isEnabled")
                return isEnabled
            }
            return false
        }
}
