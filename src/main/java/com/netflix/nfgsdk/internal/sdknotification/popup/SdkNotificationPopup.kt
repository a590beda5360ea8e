/*
 * Shows one NotificationsView in a popup at the top corner matching the layout direction, shifted
 * horizontally to clear the game menu button. showAndRun stores the activity weakly along with the
 * view, shows the popup, starts the action 300ms later in a child coroutine, waits out the display
 * delay, then waits for the action. dismiss clears both references.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.netflix.games.player.access.Location
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.ScreenUtils
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

import java.lang.ref.WeakReference

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Notification popup. Handle layout.
 */
internal class SdkNotificationPopup(
    context: Context, private val menuButtonInfoProvider: GameMenuButtonInfoProvider
) : NetflixPopupWindow(context) {
    private var notificationsView: NotificationsView? = null
    private var activityRef: WeakReference<Activity>? = null

    private val animTimeMs =
        context.resources.getInteger(R.integer.activity_transition_anim_time_ms)

    fun animationTimeMs() = animTimeMs

    /**
     * Adds a margin only when the menu button is at the top right and gravity is TOP|RIGHT. The
     * margin is the distance from the button's left edge to the screen's right edge. For example,
     * width 2400 with left 2200 adds 200. Otherwise 0 is added, including when the activity has
     * been collected.
     */
    override fun getHorizontalMargin(gravity: Int): Int {
        val rectDiff = activityRef?.get()?.let { activity ->
            val screenWidth = ScreenUtils.getScreenBounds(activity).width()
            val buttonRect = menuButtonInfoProvider.getRectOnScreen(activity)
            val location = menuButtonInfoProvider.getLocation(activity)
            when {
                location == Location.TopRight && gravity == Gravity.TOP or Gravity.RIGHT ->
                    screenWidth - buttonRect.left
                else -> 0
            }
        } ?: 0
        return super.getHorizontalMargin(gravity) + rectDiff
    }

    override fun updateContentView(context: Context) {
        setContentView(notificationsView)
    }

    override fun dismiss() {
        notificationsView = null
        activityRef?.clear()
        activityRef = null
        super.dismiss()
    }

    suspend fun showAndRun(
        activity: Activity, notificationsView: NotificationsView, action: suspend () -> Unit
    ) {
        // Uses a weak reference so the popup does not keep the activity alive.
        activityRef = WeakReference(activity)
        this.notificationsView = notificationsView

        val layoutDir = LocalizationUtils.getLocalizedContext(activity).resources.configuration.locales[0]
            .let { TextUtils.getLayoutDirectionFromLocale(it) }
        // Right-to-left locales place the popup at the top left; all other locales place it at the
        // top right.
        val position = when (layoutDir) {
            View.LAYOUT_DIRECTION_RTL -> Gravity.TOP or Gravity.LEFT
            else -> Gravity.TOP or Gravity.RIGHT
        }
        show(activity, position)
        // The action starts shortly after the popup is shown; the popup stays up at least for the display delay.
        val job = CoroutineScope(coroutineContext).launch {
            delay(300L)
            action()
        }
        // The override is read in milliseconds. An empty or null value means 2400ms, and a
        // non-numeric value makes toLong throw.
        val delayOverride = PreferenceUtils.getString(activity, "notification_delay_duration", "")
        delay(if (delayOverride.isNullOrEmpty()) 2400L else delayOverride.toLong())
        // Returns after whichever ends later, the display delay or the action. For example, an
        // action of 5000ms ends at 5300ms, which is after 2400ms.
        job.join()
    }
}
