/*
 * Shows SDK notifications as popups over the currently resumed activity, one at a time.
 * addNotification collects each notification's ready signal, queues it in pending and signals
 * notifier. A watcher coroutine bound to one activity collects notifier and drains the queue
 * through showNotification. Lifecycle callbacks restart the watcher for each newly resumed
 * activity and cancel it when that activity pauses. stop discards all queued and tracked
 * notifications.
 */
package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityLifecycleCallbacksAdapter
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.util.l10n.LocalizationUtils as LocalizedContext
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.model.SdkNotification
import com.netflix.nfgsdk.internal.sdknotification.popup.SdkNotificationPopup as NotificationPopup
import java.lang.ref.WeakReference
import java.util.Deque
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SdkNotificationManager(
    private val context: Context,
    private val activityTracker: ActivityTracker,
    private val buttonInfoProvider: GameMenuButtonInfoProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("SdkNotificationManager")
) : CoroutineScope {

    private var activityRef: WeakReference<Activity>? = null
    private var job: Job? = null
    private val pending: Deque<SdkNotification> = ConcurrentLinkedDeque()
    /**
     * A replay of 1 keeps the latest signal, so a watcher that starts collecting after its start
     * delay still sees one signal and drains what queued meanwhile.
     */
    private val notifier = MutableSharedFlow<Unit>(replay = 1)
    /**
     * Touched only under mutex; entries are added by addNotification and removed only by stop.
     */
    private val activeNotifications = mutableListOf<SdkNotification>()
    private val mutex = Mutex()

    private val lifecycleCallbacks = object: ActivityLifecycleCallbacksAdapter() {

        override fun onActivityResumed(activity: Activity) {
            // A repeated resume of the watched activity keeps the existing watcher rather than
            // restarting its delay.
            if(activityRef?.get() == activity) {
                return
            }
            launchWatcher(activity, 1000L)
        }

        override fun onActivityPaused(activity: Activity) {
            // Only pausing the watched activity cancels the watcher; queued notifications stay in
            // pending for the next watcher.
            if(activityRef?.get() == activity) {
                clearActivity()
            }
        }
    }

    init {
        // Attach to the activity that is already in front, if any.
        activityTracker.currentActivity()?.let { activity ->
            if(!activity.isFinishing && !activity.isDestroyed) {
                launchWatcher(activity, 3000L)
            }
        }

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun stop() {
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        activityRef = null
        job?.cancel()
        job = null
        pending.clear()
        notifier.resetReplayCache()
        // withLock suspends, so the clear runs in a new coroutine and can finish after stop
        // returns.
        launch {
            mutex.withLock {
                activeNotifications.clear()
            }
        }
    }

    fun addNotification(notification: SdkNotification) {
        launch {
            mutex.withLock {
                activeNotifications.add(notification)
            }
            // Every emission of readyFlow queues the notification again, so one notification can
            // be shown more than once.
            notification.readyFlow().collect {
                pending.add(notification)
                notifier.emit(Unit)
            }
        }
    }

    private fun clearActivity() {
        activityRef = null
        job?.cancel()
        job = null
    }

    private fun launchWatcher(activity: Activity, delayMillis: Long) {
        // Cancels the previous activity's watcher before binding the new one.
        activityRef = null
        job?.cancel()
        job = null
        activityRef = WeakReference(activity)
        job = launch {
            delay(delayMillis)
            notifier.collect {
                // Polls every 500 ms while the welcome message shows on this activity, then shows
                // every queued notification in order.
                while(buttonInfoProvider.isWelcomeMessageShowing(activity)) {
                    delay(500L)
                }
                while(pending.size > 0) {
                    pending.poll()?.let {
                        showNotification(it)
                    }
                }
            }
        }
        // Seeds the replay cache, so the new watcher drains anything queued while no watcher ran.
        notifier.tryEmit(Unit)
    }

    private suspend fun showNotification(notification: SdkNotification) {
        // If the activity was garbage-collected, the already polled notification is dropped
        // unshown.
        val activity = activityRef?.get() ?: return
        val id = UUID.randomUUID().toString()
        withContext(Dispatchers.Main) {
            val appContext = activity.applicationContext
            val view = notification.createView(LocalizedContext.wrap(appContext), id) ?: return@withContext
            val popup = NotificationPopup(LocalizedContext.wrap(activity), buttonInfoProvider)
            var wasShown = false
            try {
                view.setOnClickListener {
                    // The listener removes itself, so onClick runs at most once per view.
                    it.setOnClickListener(null)
                    notification.onClick(activity, id)
                }
                popup.show(activity, view) {
                    notification.markShown(id)
                    wasShown = true
                }
                notification.markCompleted(id)
            } catch(_: CancellationException) {
                Log.d("TAG", "checkAndShowNotification: cancelled")
                if(!wasShown) {
                    // Cancelled before the shown callback ran, so the notification returns to the
                    // front and the next watcher retries it first.
                    pending.offerFirst(notification)
                }
            } finally {
                popup.dismiss()
            }
            // Spacing before the watcher shows the next queued notification.
            delay(popup.dismissDelayMillis())
        }
    }

    companion object
}
