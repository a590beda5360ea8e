/*
 * The two extension properties chain: repository.currentActivityHolder.activity yields the
 * tracker's current activity, which is nullable.
 */
package com.netflix.mediaclient.service

import android.app.Activity
import com.netflix.mediaclient.android.app.ActivityTracker

/** The screens' names for the platform's activity tracker: the activity that the player sees now. */
val AgentRepository.currentActivityHolder: ActivityTracker
    get() = getActivityTracker()

val ActivityTracker.activity: Activity?
    get() = currentActivity()
