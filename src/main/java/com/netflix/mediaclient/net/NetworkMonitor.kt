package com.netflix.mediaclient.net

import android.content.Context

/**
 * Handed to the data request queue with the context whose connectivity it watches.
 */
class NetworkMonitor(val context: Context, val enabled: Boolean)
