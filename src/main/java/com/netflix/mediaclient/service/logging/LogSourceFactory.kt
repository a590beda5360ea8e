/*
 * Each call returns a new ClLoggerPlatform, never null, so the Logger and the MSL attach must
 * share one instance.
 */
package com.netflix.mediaclient.service.logging

import android.content.Context

/**
 * Makes the platform that the client-logging events are sent through.
 */
object LogSourceFactory {
    @JvmStatic
    fun create(context: Context): ClLoggerPlatform? = ClLoggerPlatform()
}
