/*
 * Sends the menu's taps as Selected events and its errors through an error reporter. Every tap
 * carries the item's name and the session id given when the logger was built.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ErrorReporter
import org.json.JSONObject

/**
 * Client logging of the in-game menu: the items the player taps and the errors the menu meets,
 * each tagged with the game play session it happened in.
 */
class MenuCL(private val gamePlaySessionId: String?) {
    /**
     * Each MenuCL has one reporter, which writes through the default client logger.
     */
    private val errorReporter = ErrorReporter(DefaultClLogger())

    fun logAchievementsTapped() = logSelected(AppView.netflixGameMenu, "achievements")

    fun logFriendsListTapped() = logSelected(AppView.gameSocialFriendsList, "friends")

    fun logGuestSignInButtonClicked() = logSelected(AppView.signInButton, "guestSignIn")

    fun logGuestStartMembershipButtonClicked() = logSelected(AppView.getStartedButton, "guestStartMembership")

    /** [code] tells the failing step apart (the repository's negative codes, or the server's). */
    fun logErrorOccurred(message: String, code: Int) {
        // Every error is filed as a network error, with the code sent as text.
        errorReporter.reportErrorWithCode(ErrorType.network, message, code.toString())
    }

    private fun logSelected(view: AppView, item: String) {
        Logger.logEvent(Selected(view, AppView.netflixGameMenu, CommandValue.SelectCommand, trackingInfo(item)))
    }

    private fun trackingInfo(item: String) = TrackingInfo {
        // JSONObject.NULL keeps the key present when there is no session, since putting null would
        // remove the key.
        JSONObject().put("menuItem", item).put("gamePlaySessionId", gamePlaySessionId ?: JSONObject.NULL)
    }
}
