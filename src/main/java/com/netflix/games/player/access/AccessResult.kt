/*
 * Defines the states an access check can end in, and the richer result one workflow run produces.
 * That result holds the state, the Status behind it, and the optional details the next screen
 * reads: label, profile gate reason, offline flag, URL and moderation message.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * Where an access check leaves the player: access, or the screen the SDK shows next.
 */
enum class CheckAccessState {
    NOT_READY,
    PLAYER_ACCESS_OK,
    PLAYER_ACCESS_LOST,
    SHOW_LOGIN_SCREEN,
    SHOW_PROFILE_GATE,
    SHOW_REGISTRATION_SCREEN,
    SHOW_COPY_LINK,
    SHOW_DISCOVERY_HOME,
    SHOW_DISCOVERY_PROFILE_GATE,
    SHOW_ERROR,
    MODERATION_ENFORCEMENT,
    TRY_OFFLINE_ON_NETWORK_ERROR,
}

/* The same states under the names the workflows and the user agent give them. */
typealias AccessState = CheckAccessState
/**
 * These are aliases, not copies: a value under any of the three names is the same CheckAccessState
 * constant, so when-branches written against one name cover the others.
 */
typealias PlayerAccessAction = CheckAccessState

/**
 * What one run of an access workflow found: the next state, the status that led to it, and what
 * the next screen needs.
 */
data class AccessResult(
    val state: CheckAccessState,
    val phase: Status,
    val stateLabel: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val isOffline: Boolean = false,
    val ngpUrl: String? = null,
    val moderationMessage: ModerationMessage? = null,
)

/* The same result under the names the user agent gives it. */
typealias PlayerAccessResult = AccessResult
/**
 * Both aliases name the same data class, so copy, equals and destructuring behave identically
 * under every name.
 */
typealias SsoFlowResult = AccessResult
