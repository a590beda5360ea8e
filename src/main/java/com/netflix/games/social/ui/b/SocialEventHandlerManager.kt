/*
 * Receives social events through the SocialEventHandler interface and fans them out to a set of
 * registered game handlers. Each event method first checks a feature gate: block events need
 * isBlockingEnabled, and friend and presence events need isFriendsEnabled. When the gate is open,
 * the state tracker is updated before any handler is called. When it is closed, the event is
 * dropped with no tracker update and no forwarding.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialFeatureGate
import com.netflix.games.social.events.SocialStateTracker
import com.netflix.mediaclient.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Updates the local social state and forwards social events to every registered game handler,
 * as long as the matching feature is enabled.
 */
class SocialEventHandlerManager(
    private val stateTracker: SocialStateTracker,
    private val gate: SocialFeatureGate
) : SocialEventHandler {
    private val tag = "nf_social_event_handler_manager"
    /**
     * The concurrent key set lets handlers be added or removed from other threads while forEach
     * iterates over it. Iteration is weakly consistent, so a handler added during dispatch may or
     * may not get that event. Adding an equal handler twice keeps a single entry.
     */
    private val handlers = ConcurrentHashMap.newKeySet<SocialEventHandler>()

    fun addEventHandler(handler: SocialEventHandler) {
        Log.debug(tag, "registerSocialEventHandler")
        handlers.add(handler)
    }

    fun removeEventHandler(handler: SocialEventHandler) {
        handlers.remove(handler)
    }

    override fun onBlockAdded(profile: Profile) {
        if (this.gate.isBlockingEnabled()) {
            Log.debug(tag, "sending onBlockAdded event to game (${handlers.size})")
            this.stateTracker.blockAdded(profile.playerId)
            handlers.forEach { handler -> handler.onBlockAdded(profile) }
        }
    }

    override fun onBlockRemoved(profile: Profile) {
        if (this.gate.isBlockingEnabled()) {
            Log.debug(tag, "sending onBlockRemoved event to game (${handlers.size})")
            this.stateTracker.blockRemoved(profile.playerId)
            handlers.forEach { handler -> handler.onBlockRemoved(profile) }
        }
    }

    override fun onFriendAdded(profile: Profile) {
        if (this.gate.isFriendsEnabled()) {
            Log.debug(tag, "sending onFriendAdded (${profile.handle}) event to game (${handlers.size})")
            this.stateTracker.friendAdded(profile.playerId)
            handlers.forEach { handler -> handler.onFriendAdded(profile) }
        }
    }

    override fun onFriendRemoved(profile: Profile) {
        if (this.gate.isFriendsEnabled()) {
            Log.debug(tag, "sending onFriendRemoved (${profile.handle}) event to game (${handlers.size})")
            this.stateTracker.friendRemoved(profile.playerId)
            handlers.forEach { handler -> handler.onFriendRemoved(profile) }
        }
    }

    override fun onPresenceUpdated(info: PresenceInfo) {
        if (this.gate.isFriendsEnabled()) {
            Log.debug(tag, "sending onPresenceUpdated event to game (${handlers.size})")
            // Presence is recorded under profileUcid, while the block and friend events use
            // playerId.
            this.stateTracker.presenceUpdated(info.profileUcid, info.presence)
            handlers.forEach { handler -> handler.onPresenceUpdated(info) }
        }
    }
}
