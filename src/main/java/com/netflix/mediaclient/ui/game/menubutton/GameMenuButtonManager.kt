/*
 * Keeps one menu popup per game activity, along with the location it was placed at, in two maps
 * keyed weakly by activity. show creates or reuses the popup and replaces it when the location
 * changes; hide and clearAll dismiss the popups and forget them. The provider overrides answer
 * questions about the button from the same maps. All popups share one main-thread coroutine scope.
 */
package com.netflix.mediaclient.ui.game.menubutton

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import java.util.WeakHashMap
import kotlinx.coroutines.MainScope

/**
 * Shows and hides the Netflix menu button, one popup per game activity, and tells the in-game
 * notifications where it is.
 */
class GameMenuButtonManager(
    private val logger: SdkUICL,
    private val application: Application,
) : GameMenuButtonInfoProvider {
    private val scope = MainScope()
    private val buttons = WeakHashMap<Activity, GamesMenuPopupWindow>()
    private val locations = WeakHashMap<Activity, Location>()

    fun show(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit> {
        logger.logShowNetflixAccessButtonApi()
        // Refuses a finishing or destroyed activity: it logs the error with the play session id
        // and returns INTERNAL_ERROR instead of showing anything.
        if (activity.isFinishing || activity.isDestroyed) {
            val message = "Cannot show the menu button on a finishing activity"
            logger.logNetflixAccessButtonApiError(message, NetflixPlatformProvider.gamePlaySessionId)
            return NetflixResult.withError(StatusCode.INTERNAL_ERROR.value, message)
        }
        // A showing popup stays where it is, so a button asked to another place is shown anew there.
        if (buttons[activity]?.isShowing == true && locations[activity] != location) {
            buttons.remove(activity)?.dismiss()
        }
        // Reuses the activity's popup when one exists, so its scope and logging callbacks are set
        // up once per popup.
        val button = buttons.getOrPut(activity) {
            GamesMenuPopupWindow(
                activity,
                scope,
                { logger.logNetflixAccessButtonPresented() },
                { logger.logNetflixAccessButtonSelected() },
            )
        }
        // Stored on every call, so the next show can compare against it and getLocation answers
        // for this activity.
        locations[activity] = location
        // Only the first showing of a button animates its welcome text.
        button.show(userAgent, activity, !button.isShowing, location)
        return NetflixResult.withData(Unit)
    }

    fun hide(activity: Activity): NetflixResult<Unit> {
        logger.logHideNetflixAccessButtonApi()
        buttons.remove(activity)?.dismiss()
        locations.remove(activity)
        return NetflixResult.withData(Unit)
    }

    /** Dismisses every shown button. */
    fun clearAll() {
        // Dismisses from a copied list, so the map is not walked while popups close; then it
        // forgets every activity and location.
        buttons.values.toList().forEach { it.dismiss() }
        buttons.clear()
        locations.clear()
    }

    /** The next button shown plays its welcome animation again. */
    fun reset() {
        GamesMenuPopupWindow.reset()
    }

    /**
     * False when the activity has no popup, since the null-safe call yields null, which is not
     * true.
     */
    override fun isWelcomeMessageShowing(activity: Activity): Boolean =
        buttons[activity]?.isHeaderTextShowing() == true

    /** The button's bounds on screen; empty when the activity shows no button. */
    override fun getRectOnScreen(activity: Activity): Rect {
        val view = buttons[activity]?.contentView ?: return Rect()
        val origin = IntArray(2)
        view.getLocationOnScreen(origin)
        // Adds the view's size to its screen origin; for example, origin (40, 100) with a 56x56
        // view gives Rect(40, 100, 96, 156).
        return Rect(origin[0], origin[1], origin[0] + view.width, origin[1] + view.height)
    }

    override fun getLocation(activity: Activity): Location? = locations[activity]
}
