/*
 * Turns social-player UI interactions into analytics events and sends them through a ClLogger.
 * Every method except logSelectedEvent follows the same path. It drops the call with an error log
 * when the profile id is null. Otherwise it builds a record with SocialDbRecords.toSocialDbRecord,
 * wraps it in an event together with the current game play session id, passes it to the logger and
 * writes a debug line. The only shared state is seenKeys, which limits row-presented events to one
 * per player key for the life of the instance.
 */
package com.netflix.games.social.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.SocialActionSelected
import com.netflix.cl.model.event.discrete.game.SocialPlayerCardPresented
import com.netflix.cl.model.event.discrete.game.SocialPlayerRowPresented
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger as ClLoggerImpl
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The primary constructor is private so a logger can only be injected from inside the class;
 * outside callers use the no-argument constructor.
 */
class SocialClImpl private constructor(private val logger: ClLogger) : SocialCl {

    /**
     * Supplies the default logger implementation (DefaultClLogger, imported under the alias
     * ClLoggerImpl).
     */
    constructor() : this(ClLoggerImpl())

    /**
     * Keys of player rows already reported. Nothing in this class clears the set, so it only
     * grows. A new SocialClImpl starts empty and will report every row again.
     */
    private val seenKeys = mutableSetOf<String>()

    /**
     * Unlike the other methods, this one needs no profile id and builds no player record. It
     * always sends a Selected event with SelectCommand and null for the last argument.
     */
    override fun logSelectedEvent(parentView: AppView?, view: AppView) {
        logger.logEvent(
            Selected(
                view,
                parentView,
                CommandValue.SelectCommand,
                null
            )
        )
        Log.d(TAG, "logSelectedEvent() called with: view = $view, ")
    }

    override fun logSocialPlayerRowPresented(
        parentViewProfileId: String?,
        appView: AppView,
        gamePlayerList: GamePlayerList,
        row: Int,
        socialsPlayer: SocialPlayer
    ) {
        // On a null id the method returns before touching seenKeys. A later call for the same
        // player that does have an id can therefore still be logged.
        if (parentViewProfileId == null) {
            Log.e(TAG, "logSocialPlayerRowPresented: profileUcid is null")
            return
        }
        // each player row is logged only once
        val uniqueKey = socialsPlayer.uniqueKey()
        // add returns false when the key is already present. If one player's row is presented
        // twice, the second call returns here and nothing is sent. The key is recorded before the
        // record and event are built, so if either step throws, that row will not be reported on a
        // later call.
        if (!seenKeys.add(uniqueKey)) return

        val metric = SocialDbRecords.toSocialDbRecord(socialsPlayer, parentViewProfileId)
        // The row index is passed as a Double, so row 3 is sent as 3.0.
        val socialPlayerRowPresented = SocialPlayerRowPresented(
            NetflixPlatformProvider.getGamePlaySessionId(),
            gamePlayerList,
            row.toDouble(),
            metric,
            appView,
            null,
            null
        )
        logger.logEvent(socialPlayerRowPresented)
        Log.d(
            TAG,
            "logSocialPlayerRowPresented() called with: profileUcid = $parentViewProfileId, view = $appView, row = $row, socialsPlayer = $socialsPlayer, "
        )
    }

    /**
     * There is no deduplication here, so each call for the same player produces another
     * card-presented event. The AppView named gamePlayerList is passed as the event's second
     * argument.
     */
    override fun logSocialPlayerCardPresented(
        parentViewProfileId: String?,
        gamePlayerList: AppView,
        appView: AppView,
        socialsPlayer: SocialPlayer
    ) {
        if (parentViewProfileId == null) {
            Log.e(TAG, "logSocialPlayerCardPresented: profileUcid is null")
            return
        }
        val metric = SocialDbRecords.toSocialDbRecord(socialsPlayer, parentViewProfileId)

        val socialPlayerCardPresented = SocialPlayerCardPresented(
            NetflixPlatformProvider.getGamePlaySessionId(),
            gamePlayerList,
            metric,
            appView,
            null,
            null,
        )
        logger.logEvent(socialPlayerCardPresented)
        Log.d(
            TAG,
            "logSocialPlayerCardPresented() called with: profileUcid = $parentViewProfileId, parentView = $gamePlayerList, socialPlayerCardPresented = $socialsPlayer, appView = $appView"
        )
    }

    override fun logSocialActionSelected(
        parentViewProfileId: String?,
        parentView: AppView?,
        appView: AppView,
        socialsPlayer: SocialPlayer,
        command: SocialAction
    ) {
        if (parentViewProfileId == null) {
            Log.e(TAG, "logSocialActionSelected: profileUcid is null")
            return
        }
        val metric = SocialDbRecords.toSocialDbRecord(socialsPlayer, parentViewProfileId)
        // The when covers every SocialAction case and needs no else branch. Adding a SocialAction
        // value makes this stop compiling until the new case is mapped.
        val commandValue = when (command) {
            SocialAction.BLOCK -> CommandValue.BlockPlayerCommand
            SocialAction.UNBLOCK -> CommandValue.UnblockPlayerCommand
            SocialAction.REMOVE_FRIEND -> CommandValue.RemoveFriendCommand
            SocialAction.INVITE -> CommandValue.SendFriendRequestCommand
            SocialAction.ACCEPT_INVITE -> CommandValue.AcceptFriendRequestCommand
            SocialAction.DECLINE_INVITE -> CommandValue.DeclineFriendRequestCommand
            SocialAction.REPORT -> CommandValue.ReportPlayerCommand
            // INVITE_SENT has no command value. Selecting it sends no event and takes the error
            // branch below.
            SocialAction.INVITE_SENT -> null
        }
        // Only actions mapped to a command reach the logger. For example, BLOCK is sent as
        // BlockPlayerCommand.
        if (commandValue != null) {
            val socialActionSelected = SocialActionSelected(
                NetflixPlatformProvider.getGamePlaySessionId(),
                metric,
                appView,
                parentView,
                commandValue,
                null
            )
            logger.logEvent(socialActionSelected)
            Log.d(
                TAG,
                "logSocialActionSelected() called with: profileUcid = $parentViewProfileId, parentView = $parentView, socialsPlayer = $socialsPlayer, command = $commandValue, "
            )
        } else {
            Log.e(TAG, "logSocialActionSelected: command value for social action ($command) is missing")
        }
    }

    /**
     * Builds the same SocialActionSelected event as logSocialActionSelected, but always with
     * CloseCommand instead of a mapped action.
     */
    override fun logSocialActionSelectedClosed(
        parentViewProfileId: String?,
        parentView: AppView,
        appView: AppView,
        socialsPlayer: SocialPlayer
    ) {
        if (parentViewProfileId == null) {
            Log.e(TAG, "logSocialActionSelectedDismissed: profileUcid is null")
            return
        }
        val metric = SocialDbRecords.toSocialDbRecord(socialsPlayer, parentViewProfileId)
        val socialActionSelected = SocialActionSelected(
            NetflixPlatformProvider.getGamePlaySessionId(),
            metric,
            appView,
            parentView,
            CommandValue.CloseCommand,
            null
        )
        logger.logEvent(socialActionSelected)
        Log.d(
            TAG,
            "logSocialActionSelectedClosed() called with: profileUcid = $parentViewProfileId, parentView = $parentView, socialsPlayer = $socialsPlayer, "
        )
    }

    /**
     * Same as the closed variant except that the command is CancelCommand.
     */
    override fun logSocialActionSelectedCancelled(
        parentViewProfileId: String?,
        parentView: AppView,
        appView: AppView,
        socialsPlayer: SocialPlayer
    ) {
        if (parentViewProfileId == null) {
            Log.e(TAG, "logSocialActionSelectedCancelled: profileUcid is null")
            return
        }
        val metric = SocialDbRecords.toSocialDbRecord(socialsPlayer, parentViewProfileId)
        val socialActionSelected = SocialActionSelected(
            NetflixPlatformProvider.getGamePlaySessionId(),
            metric,
            appView,
            parentView,
            CommandValue.CancelCommand,
            null
        )
        logger.logEvent(socialActionSelected)
        Log.d(
            TAG,
            "logSocialActionSelectedCancelled() called with: profileUcid = $parentViewProfileId, parentView = $parentView, socialsPlayer = $socialsPlayer, ",
        )
    }

    companion object {
        /**
         * Tag shared by all debug and error log lines in this class.
         */
        private const val TAG = "SocialClImpl"
    }
}
