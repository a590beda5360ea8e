/*
 * Reports discovery menu activity as analytics events, each built from a TrackingInfo and handed
 * to Logger.logEvent or Logger.startSession: presented, selected, navigation sessions and shared
 * metadata. Two pieces of state decide whether an event is sent. A set of items already presented
 * holds back repeats until clearPresented empties it. A flag lets logViewOnce report only once per
 * instance. Errors go through a separate error reporter that is built on a metrics logger.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.CrossPlatformSharedMetadata
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ErrorReporter as ClErrorLogger
import com.netflix.games.cl.DefaultClLogger as ClMetrics
import com.netflix.mediaclient.LogTag

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class DiscoveryClImpl : DiscoveryCl {
    companion object : LogTag("DiscoveryClImpl")

    /**
     * Membership uses TrackingInfo equality, so an item equal to one already in the set counts as
     * presented; the set grows with each distinct item until clearPresented().
     */
    private val presentedItems = mutableSetOf<TrackingInfo>()
    /**
     * Set by the first logViewOnce call and never reset in this class.
     */
    private var boxArtShown = AtomicBoolean(false)

    private val metrics = ClMetrics()
    /**
     * Built on the metrics instance declared just above, so the two initializers must stay in this
     * order.
     */
    private val errorLogger = ClErrorLogger(metrics)

    override fun logPresented(trackingInfo: TrackingInfo) {
        // Each item is reported as presented only once until clearPresented() is called
        if (presentedItems.add(trackingInfo)) {
            // add returns false for a repeat, so nothing is built for it; e.g. presenting A, A, B
            // sends two events, and after clearPresented A counts as new again.
            val presented = Presented(
                AppView.boxArt,
                false,
                trackingInfo,
            )
            Logger.logEvent(presented)
        }
    }

    /**
     * Every error is filed as a network error under a fixed prefix, e.g. message "timeout" is sent
     * as "GameDiscoveryNetworkError: timeout".
     */
    override fun logError(message: String, throwable: Throwable?) {
        // Only the message is reported; the throwable is not forwarded
        errorLogger.logError(ErrorType.network, "GameDiscoveryNetworkError: $message", "Unknown")
    }

    override fun logGameDetailsNavigation(trackingInfo: TrackingInfo) {
        // A detail-page visit produces a Navigate session, a NavigationLevel session nested inside
        // it and then a Selected event on the box art, all carrying the same TrackingInfo.
        val navigateSession = Logger.startSession(
            Navigate(
                AppView.gameDetails,
                null,
                CommandValue.ViewGameDetailsCommand,
                trackingInfo,
            ),
        )

        // The navigation level session is opened and closed inside the navigate session
        val navigationLevelSession = Logger.startSession(
            NavigationLevel(
                AppView.gameDetails,
                trackingInfo,
            ),
        )

        // Sessions end in reverse order of start, inner first, which keeps the nesting intact.
        Logger.endSession(navigationLevelSession)
        Logger.endSession(navigateSession)

        val selected = Selected(
            AppView.boxArt,
            null,
            CommandValue.ViewGameDetailsCommand,
            trackingInfo,
        )
        Logger.logEvent(selected)
    }

    /**
     * A fresh random UUID on each call; the interface's getDiscoveryClInfoForDiscoveryMenu
     * delegates here.
     */
    override fun generateId(): String {
        return UUID.randomUUID().toString()
    }

    override fun logSharedMetadata(trackingInfo: TrackingInfo, xpType: String) {
        // The interface's logDeviceClick passes its shared metadata id in as xpType.
        val metadata = CrossPlatformSharedMetadata(
            xpType,
            trackingInfo,
        )
        Logger.logEvent(metadata)
    }

    override fun logSelected(trackingInfo: TrackingInfo) {
        val selected = Selected(
            AppView.boxArt,
            null,
            CommandValue.SelectCommand,
            trackingInfo,
        )
        Logger.logEvent(selected)
    }

    // Only the first call on this instance is reported, whatever the view
    fun logViewOnce(view: AppView) {
        if (boxArtShown.get()) return
        boxArtShown.set(true)
        // Unlike logPresented, this event carries no TrackingInfo.
        val presented = Presented(view, false, null)
        Logger.logEvent(presented)
    }

    fun logSelection(view: AppView, command: CommandValue) {
        // The view and command go out as given, with no TrackingInfo.
        val selected = Selected(view, null, command, null)
        Logger.logEvent(selected)
    }

    /**
     * Routed through the once-only flag, so a repeated menu request is not logged again.
     */
    override fun logDiscoveryMenuRequested() = logViewOnce(AppView.netflixGameMenu)

    override fun clearPresented() {
        presentedItems.clear()
    }

    fun logLaunchOrInstall(trackingInfo: TrackingInfo, launch: Boolean) {
        // launch = true picks the launch button and GameLaunchCommand; false picks the install
        // button and GameInstallCommand.
        val view = if (launch) AppView.gameLaunchButton else AppView.gameInstallButton
        val command = if (launch) CommandValue.GameLaunchCommand else CommandValue.GameInstallCommand

        val selected = Selected(
            view,
            null,
            command,
            trackingInfo,
        )
        Logger.logEvent(selected)
    }

    fun logPresentedLaunchOrInstall(trackingInfo: TrackingInfo, launch: Boolean) {
        val view = if (launch) AppView.gameLaunchButton else AppView.gameInstallButton
        // Bypasses the presented set, so both events go out on every call: the box art first, then
        // the button chosen by launch.
        Logger.logEvent(Presented(AppView.boxArt, false, trackingInfo))
        Logger.logEvent(Presented(view, false, trackingInfo))
    }
}
