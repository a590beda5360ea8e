/*
 * Takes any context and passes its application context, cast to Application, to
 * ProcessUtils.killProcess; a non-Application there throws ClassCastException.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.Context

/** The MSL client's name for ending the app's process ([ProcessUtils.killProcess]). */
object ProcessKiller {
    @JvmStatic
    fun killProcess(context: Context) = ProcessUtils.killProcess(context.applicationContext as Application)
}
