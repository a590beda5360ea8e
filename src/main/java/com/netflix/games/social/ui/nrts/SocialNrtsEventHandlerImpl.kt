/*
 * Takes real-time social topic events, keeps only those addressed to the current profile, and
 * turns each into a relationship or presence change applied in the background. initialize must run
 * first to supply the user agent, database and relation updater; until then every event is logged
 * and dropped. A topic is matched to an NrtsTopic by substring, and each handled topic launches a
 * coroutine on this object's own scope. By default that scope uses the IO dispatcher with a
 * SupervisorJob, so one failed update does not cancel the others. When web view events are
 * enabled, the raw payload JSON is also sent to a web view bridge.
 */
package com.netflix.games.social.ui.nrts

import android.content.Context
import com.netflix.games.internal.Clock as TimeProvider
import com.netflix.games.social.ui.b.NrtsTopic
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialFeatureFlags
import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.webview.WebViewNrtsBridge
import com.netflix.games.social.ui.webview.WebViewNrtsListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.model.TopicEvent as NrtsTopicData
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Callers may pass their own coroutineContext; every launch below runs in it.
 */
internal class SocialNrtsEventHandlerImpl(
    private val context: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName("SocialNrtsEventHandlerImpl")
) : NrtsEventHandler, CoroutineScope {
    private val logTag = "nf_SocialNrtsEventHandlerImpl"
    /**
     * Set only by initialize and never cleared.
     */
    private var initialized = false

    private var userAgent: UserAgent? = null
    private var database: SocialDatabaseEventsApi? = null
    private var relationUpdater: NrtsRelationUpdater? = null
    /**
     * Lazy, so the bridge is created only when the first payload is forwarded.
     */
    private val metricsView: WebViewNrtsListener by lazy {
        WebViewNrtsBridge.getInstance(context)
    }


    override fun onNrtsEvent(topic: String, data: NrtsTopicData) {
        if (!initialized) {
            Log.w(
                logTag,
                "Not initialized,$topic, $data"
            )
            return
        }


        // This runs before the player-id and profile checks, so payloads for other profiles still
        // reach the web view.
        if (SocialFeatureFlags.isWebViewEventsEnabled() && data is NrtsTopicData.TopicData) {
            data.payload()?.json()?.let { metricsView.onEvent(it) }
        }

        // Only TopicData carries a payload, so other event variants stop here.
        if (data !is NrtsTopicData.TopicData) {
            return
        }

        // Missing JSON fields fall back to defaults: targetTopic to the received topic, ids to
        // empty strings, and updatedAt to TimeProvider.now(). If either id is empty the event is
        // dropped. For example, {"targetPlayerId":"a"} yields an empty playerId and returns.
        val eventData = data.payload().json().run {
            Log.d(logTag, "getNrtsEventData: ${this}")
            NrtsEventData (
                optString("targetTopic", topic),
                optString("targetPlayerId"),
                optString("playerId"),
                optLong("updatedAt", TimeProvider.now())
            )
        }.takeIf { (it.targetPlayerId.isNotEmpty() && it.playerId.isNotEmpty()) }
            ?: return

        // Use contains instead of equals; the first matching topic wins
        val socialEvent: NrtsTopic? = NrtsTopic.values().firstOrNull { topicValue ->
            topic.contains(topicValue.topic)
        }

        // Without a current profile there is nothing to update, so the event is dropped.
        val targetPlayer = userAgent?.currentProfile ?: return

        if (targetPlayer.ucid != eventData.targetPlayerId) {
            Log.d(logTag, "got nrtsEvent for wrong profile")
            return
        }

        // The value of the when is thrown away. Each branch logs and then runs its block on the
        // log call's result.
        @Suppress("UNUSED_VARIABLE")
        val ignored: Any? = when (socialEvent) {
            NrtsTopic.NRTS_TOPIC_BLOCKED -> Log.d(
                logTag,
                "handleBlockedEvent: socialEvent: $socialEvent, eventData: $eventData"
            ).run {
                val profileGuid = targetPlayer.ucid
                // A null result, which also occurs when no database is set, triggers a metrics
                // refresh instead.
                launch {
                    val updated = database?.updateOnNrtsRelationEvent(
                        profileGuid, eventData.playerId, SocialRelationship.BLOCKED)

                    if (updated == null) {
                        relationUpdater?.refreshMetrics()
                    }
                }
            }
            NrtsTopic.NRTS_TOPIC_UNBLOCKED -> Log.d(
                logTag,
                "handleUnBlockedEvent: socialEvent: $socialEvent, eventData: $eventData"
            ).run {
                val profileGuid = targetPlayer.ucid
                // Unblocking resets the relationship to NONE rather than to any earlier state.
                launch {
                    val updated = database?.updateOnNrtsRelationEvent(
                        profileGuid, eventData.playerId, SocialRelationship.NONE)

                    if (updated == null) {
                        relationUpdater?.refreshMetrics()
                    }
                }
            }
            NrtsTopic.NRTS_TOPIC_INVITE_RECEIVED -> Log.d(
                logTag,
                "handleInviteReceivedEvent: socialEvent: $socialEvent, eventData: $eventData"
            ).run {
                @Suppress("MoveVariableDeclarationIntoWhen")
                val profileGuid = targetPlayer.ucid
                launch {
                    // The server sync is tried first. INCOMING_INVITE is written locally only when
                    // there is no sync result or it carries an error, and relations are refreshed
                    // only when that write returns non-null.
                    val result = relationUpdater?.syncRelation(eventData.playerId)
                    // Fall back to a local update when the sync did not succeed
                    if (result == null || result.error != null) {
                        val updated = database?.updateOnNrtsRelationEvent(
                            profileGuid, eventData.playerId, SocialRelationship.INCOMING_INVITE)

                        if (updated != null) {
                            relationUpdater?.refreshRelations()
                        }
                    }
                }
            }
            NrtsTopic.NRTS_TOPIC_INVITE_ACCEPTED -> Log.d(
                logTag,
                "handleInviteAcceptedEvent: socialEvent: $socialEvent, eventData: $eventData"
            ).run {
                @Suppress("MoveVariableDeclarationIntoWhen")
                val profileGuid = targetPlayer.ucid
                launch {
                    // The sync result is ignored here. CONNECTED is written in either case, after
                    // the sync has finished.
                    relationUpdater?.syncRelation(eventData.playerId)

                    database?.updateOnNrtsRelationEvent(
                        profileGuid, eventData.playerId, SocialRelationship.CONNECTED)
                }
            }
            NrtsTopic.NRTS_TOPIC_INVITE_WITHDRAWN -> Log.d(
                logTag,
                "todo handleInviteWithdrawnEvent: $eventData"
            ).run {
                targetPlayer.ucid
            }
            NrtsTopic.NRTS_TOPIC_FRIENDSHIP_REMOVED -> Log.d(
                logTag,
                "handleFriendshipRemovedEvent: socialEvent: $socialEvent, eventData: $eventData"
            ).run {
                @Suppress("MoveVariableDeclarationIntoWhen")
                val profileGuid = targetPlayer.ucid
                launch {
                    // As with accepted invites, the sync runs first and NONE is written whatever
                    // it returns.
                    relationUpdater?.syncRelation(eventData.playerId)

                    database?.updateOnNrtsRelationEvent(
                        profileGuid, eventData.playerId, SocialRelationship.NONE)
                }
            }
            NrtsTopic.NRTS_TOPIC_PRESENCE_EVENT -> Log.d(
                logTag,
                "handlePresenceEvent: topicData: $data, eventData: $eventData"
            ).run {
                @Suppress("MoveVariableDeclarationIntoWhen", "UNUSED_CHANGED_VALUE")
                val topicDataParsed: NrtsTopicData.TopicData = data

                val profileGuid = targetPlayer.ucid
                // Only the exact string "ONLINE" counts as online. Any other value, or a missing
                // field, becomes OFFLINE.
                val isOnline =
                        topicDataParsed.payload().json().optString("presenceState") == "ONLINE"
                val presenceStatus = if (isOnline) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
                // A numeric string such as "123" gives 123. A missing or non-numeric gameId gives
                // null.
                val gameNamespaceId =
                    topicDataParsed.payload().json().optString("gameId").toIntOrNull()

                launch {
                    val updated = database?.updateOnNrtsPresenceEvent(
                        profileGuid, eventData.playerId, presenceStatus, eventData.updatedAt,
                        gameNamespaceId)

                    // When the presence write yields null, the relation is synced from the server
                    // instead.
                    if (updated == null) {
                        relationUpdater?.syncRelation(eventData.playerId)
                    }
                }
            }
            else -> Log.e(
                logTag,
                "Unhandled topic: $socialEvent, $eventData"
            )
        }
    }


    /**
     * Calling this again replaces the dependencies, and later events use the new ones.
     */
    override fun initialize(
        userAgent: UserAgent,
        database: SocialDatabaseEventsApi,
        relationUpdater: NrtsRelationUpdater,
    ) {
        initialized = true
        this.userAgent = userAgent
        this.database = database
        this.relationUpdater = relationUpdater
    }

    /**
     * Holds the fields read from an event payload. updatedAt is in TimeProvider.now() units
     * whenever the payload lacks it.
     */
    data class NrtsEventData(
        val targetTopic: String,
        val targetPlayerId: String,
        val playerId: String,
        val updatedAt: Long,
    )
}
