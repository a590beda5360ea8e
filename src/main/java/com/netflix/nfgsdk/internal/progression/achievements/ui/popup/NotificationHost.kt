/*
 * Shows one achievement notification in a container and suspends until it has slid in, stayed for
 * a fixed time and slid out. present builds the view with single or batched text, wires a one-shot
 * click, adds the view and reports it shown, then runs slideIn, delay and slideOut in that order.
 * The offset slideIn computes is handed to slideOut. Each animation step wraps its end callback in
 * a cancellable coroutine that cancels the view's animator if the caller is cancelled. clear
 * removes every child of the container.
 */
package com.netflix.nfgsdk.internal.progression.achievements.ui.popup

import android.view.View
import android.view.ViewGroup
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class NotificationHost(val container: ViewGroup) {
    fun clear() {
        container.removeAllViews()
    }

    suspend fun present(
        achievements: List<Achievement>,
        onClick: (List<Achievement>) -> Unit,
        onShown: (List<Achievement>) -> Unit
    ) {
        // With an empty list the method returns at once: no view is added and neither callback
        // runs.
        if (achievements.isEmpty()) {
            return
        }
        val context = container.context
        val notificationView = AchievementNotificationView(context)
        // One achievement shows its name under the single title; several show only the batched
        // title, with the body left unset.
        if (achievements.size == 1) {
            notificationView.body = achievements.first().name
            notificationView.title = container.resources.getString(
                R.string.achievement_notification_single_title
            )
        } else {
            notificationView.title = container.resources.getString(
                R.string.achievement_notification_batched_title
            )
        }
        notificationView.setOnClickListener {
            // The listener clears itself before calling onClick, so repeated taps report the list
            // at most once.
            notificationView.setOnClickListener(null)
            onClick(achievements)
        }
        container.addView(notificationView)
        // onShown runs after addView and before any animation starts; it receives a new list with
        // the same elements.
        onShown(achievements.map { it })
        animateAndRemove(notificationView)
    }

    private suspend fun animateAndRemove(view: NotificationsView) {
        val offset = slideIn(view)
        // Without cancellation, the notification spends about 300 + 2400 + 300 = 3000 ms on
        // screen.
        delay(NOTIFICATION_DURATION)
        slideOut(view, offset)
    }

    private suspend fun slideIn(view: NotificationsView): Int =
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { view.animate().cancel() }
            // The offset needs the container's screen position and height, so it is computed only
            // once a layout exists; otherwise the code waits for the next layout pass.
            if (view.isLaidOut && !view.isLayoutRequested) {
                // With the container at screen y 80 and 200 px tall, the offset is -(80 + 200) =
                // -280.
                val offset = -(topOnScreen() + container.height)
                view.animationIn(
                    ENTRY_EXIT_DURATION,
                    offset = offset,
                    onAnimationEnd = {
                        cont.resume(offset)
                    }
                )
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so a later layout cannot start a
                        // second animation and resume the continuation twice.
                        v.removeOnLayoutChangeListener(this)
                        val offset = -(topOnScreen() + container.height)
                        view.animationIn(
                            ENTRY_EXIT_DURATION,
                            offset = offset,
                            onAnimationEnd = {
                                cont.resume(offset)
                            }
                        )
                    }
                })
            }
        }

    private suspend fun slideOut(view: NotificationsView, offset: Int) =
        suspendCancellableCoroutine<Unit> { cont ->
            cont.invokeOnCancellation { view.animate().cancel() }
            // Clicks are disabled once the exit starts, so a tap during the slide-out never calls
            // onClick.
            view.setOnClickListener(null)
            view.animationOut(
                ENTRY_EXIT_DURATION,
                offset = offset,
                onAnimationEnd = {
                    cont.resume(Unit)
                }
            )
        }

    private fun topOnScreen(): Int {
        val location = IntArray(2)
        container.getLocationOnScreen(location)
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        return location[1]
    }

    companion object {
        private const val NOTIFICATION_DURATION = 2_400L
        private const val ENTRY_EXIT_DURATION = 300L
    }
}
