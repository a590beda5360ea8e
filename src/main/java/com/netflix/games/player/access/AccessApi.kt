/*
 * Declares the game-facing player access contract and the value types it hands back. Most requests
 * answer through a Callback, while the button and upgrade calls return nothing. Access changes
 * reach the game through a registered EventHandler, whose events pair the previous and current
 * PlayerAccessInfo so that eventType can classify them. PlayerTransferInfo carries what a
 * guest-to-member move needs and also exposes it under a second set of names.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

/**
 * Player access: the sign-in or profile gate, the Netflix menu button, the parental gate, the
 * upgrade prompt, and what the game may read about the player.
 */
interface AccessApi {
    fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>)

    fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>)

    fun getPlayerAuthorizationCode(callback: Callback<String>)

    @Deprecated(message = "Use requestPlayerAccess instead", replaceWith = ReplaceWith("requestPlayerAccess()"))
    fun showNetflixAccessUIIfNecessary()

    fun registerEventHandler(handler: EventHandler)

    fun unregisterEventHandler(handler: EventHandler)

    fun showNetflixAccessButton(activity: Activity)

    fun showNetflixAccessButton(activity: Activity, location: Location)

    fun hideNetflixAccessButton(activity: Activity)

    fun showParentalGateModal(callback: Callback<ParentalGateResult>)

    fun presentUpgradeMembership()
}

/** Who has access: the player and the kind of membership. */
data class PlayerAccessInfo(val playerId: String, val membershipStatus: MembershipStatus)

enum class MembershipStatus {
    GUEST,
    REGISTERED_GUEST,
    MEMBER,
}

/** What a game needs to move a guest player's progress to the player's account. */
data class PlayerTransferInfo(val playerId: String, val guestId: String?, val guestToken: String?) {
    /** The event manager's names: the guest's id, the member's, and whether the progress came from a guest. */
    val guestPlayerId: String? get() = guestId
    val memberPlayerId: String get() = playerId
    /**
     * A transfer counts as coming from a guest exactly when a guest id is present; the guest token
     * plays no part, so a null token with a non-null id still reads true.
     */
    val transferFromGuest: Boolean get() = guestId != null
}

/** Where the Netflix menu button sits on the game's screen. */
enum class Location {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight,
}

enum class ParentalGateResult {
    Passed,
    Failed,
}

enum class PlayerAccessEventType {
    ACCESS_GAINED,
    ACCESS_LOST,
    ACCESS_CHANGED,
    NONE,
}

/** A change of player access: who had it before and who has it now. */
data class PlayerAccessEvent(
    @get:JvmName("current") val current: PlayerAccessInfo?,
    @get:JvmName("previous") val previous: PlayerAccessInfo?,
) {
    fun getCurrent(): PlayerAccessInfo? = current

    fun getPrevious(): PlayerAccessInfo? = previous

    /**
     * Branch order matters: a gain (null to non-null) is tested before a change, since current !=
     * previous also holds when previous is null. Equality is data-class equality, so previous =
     * current = PlayerAccessInfo("p1", MEMBER) gives NONE, a switch to REGISTERED_GUEST gives
     * ACCESS_CHANGED, and both null gives NONE.
     */
    fun eventType(): PlayerAccessEventType = when {
        current != null && previous == null -> PlayerAccessEventType.ACCESS_GAINED
        current == null && previous != null -> PlayerAccessEventType.ACCESS_LOST
        current != null && current != previous -> PlayerAccessEventType.ACCESS_CHANGED
        else -> PlayerAccessEventType.NONE
    }
}

/** The game's listener for access events; each has an empty default. */
interface EventHandler {
    fun onPlayerAccessChanged(event: PlayerAccessEvent) {}

    fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {}

    fun onNetflixUiShown() {}

    fun onNetflixUiHidden() {}
}
