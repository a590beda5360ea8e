/*
 * Shows achievement notifications over whichever activity is in front. Construction starts a watch
 * on the current activity if it is still live and registers app-wide lifecycle callbacks. Resuming
 * a different activity starts a new watch there, and pausing the watched one cancels the watch and
 * hides the notifier. Each watch is one coroutine in pendingJob that waits for the first non-empty
 * achievements list, hands it to the notifier on the main thread, then starts the next watch on
 * the same activity.
 */
package com.netflix.nfgsdk.internal.achievements.notifications.impl

import H5.C_2
import H5.Z_2
import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.mediaclient.android.app.CurrentActivityProvider
import com.netflix.mediaclient.android.app.SimpleActivityLifecycleCallbacks
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotificationStore
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifications
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifier
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

class AchievementNotificationsImpl private constructor(
    activity: CurrentActivityProvider,
    dismissEventName: String?,
    context: Context,
    coroutineScope: CoroutineContext = Dispatchers.IO + Z_2.b() + CoroutineName("AchievementNotificationsImpl"),
) : AchievementNotifications, CoroutineScope {
    /**
     * dismissEventName reaches only the store, which the lazy notifier wraps.
     */
    private val store: AchievementNotificationStore = AchievementNotificationStoreImpl(dismissEventName)
    override val coroutineContext: CoroutineContext = coroutineScope
    /**
     * Held weakly so a closed activity can still be collected; null when no watch is running.
     */
    private var activityRef : WeakReference<Activity>? = null
    private var pendingJob : Job? = null

    private val lifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            // Resuming the activity already being watched would restart its watch, so it is
            // skipped.
            if (activityRef?.get()?.let { it == activity } == true) return

            show(activity, 500L)
        }

        override fun onActivityPaused(activity: Activity) {
            if (activityRef?.get()?.let { it == activity } == true) {
                cancelPending()
            }
        }
    }

    val achievementsRepo: AchievementsRepo = AchievementsRepoProvider.achievementsRepo()

    /**
     * Passed to the notifier as a callback; it takes the names of all repo achievements and
     * acknowledges them, skipping the call when there are none.
     */
    private val fetchNames: suspend () -> Unit = suspend {
        withContext(Dispatchers.IO) {
            achievementsRepo.getAchievements().map { it.name }
                .let { if (it.isNotEmpty()) achievementsRepo.acknowledgeAchievements(it) }
        }
    }
    val notifier : AchievementNotifier by lazy { AchievementNotifierImpl(store) }

    init {
        activity.getActivity()?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                show(it, 500L)
            }
        }

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun show(activity: Activity, delayUnits : Long?) {
        cancelPending()
        activityRef = WeakReference(activity)
        pendingJob = launch {
            // Only the first watch after a resume or construction passes 500; the follow-up watch
            // passes null and skips this call.
            delayUnits?.run { C_2.b(this) }

            achievementsRepo.achievementsFlow()
                .filter { it.isNotEmpty() }
                .firstOrNull()?.let {
                    withContext(Dispatchers.Main) {
                        // Read again after switching to Main because a pause may have cleared it
                        // in the meantime.
                        activityRef?.run {
                            notifier.display(this, it, fetchNames)
                            // Keep watching for further achievements on the same activity.
                            get()?.let { show(it, null)}
                        }
                    }
                }
        }
    }

    private fun cancelPending() {
        // Cleared first so the lifecycle checks stop matching the old activity.
        activityRef = null
        pendingJob?.cancel()
        pendingJob = null

        // Hiding runs in its own coroutine, so the cancel above does not stop it.
        launch {
            notifier.hide()
        }
    }

    companion object {
    }
}
