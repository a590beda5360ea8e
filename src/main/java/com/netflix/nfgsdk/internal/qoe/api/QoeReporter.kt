/*
 * Delegates to QoeApi.getInstance, so it returns that same singleton.
 */
package com.netflix.nfgsdk.internal.qoe.api

/** The screens' other name for the running QoE reporting. */
object QoeReporter {
    @JvmStatic
    fun current(): QoeApi? = QoeApi.getInstance()
}
