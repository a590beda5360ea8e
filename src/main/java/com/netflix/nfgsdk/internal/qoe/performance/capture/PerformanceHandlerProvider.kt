/*
 * Implementers supply the one Handler whose thread runs the performance capture work.
 */
package com.netflix.nfgsdk.internal.qoe.performance.capture

import android.os.Handler

/** Hands out the handler on whose thread the performance captures run. */
internal interface PerformanceHandlerProvider {
    val handler: Handler
}
