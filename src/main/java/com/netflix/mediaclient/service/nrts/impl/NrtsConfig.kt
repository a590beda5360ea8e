package com.netflix.mediaclient.service.nrts.impl

/**
 * NRTS configuration values.
 */
data class NrtsConfig(
    /**
     * Whenever NRTS is enabled or not.
     */
    val enabled: Boolean = true,

    /**
     * Number of subscriptions which can be created.
     */
    val subscriptionsLimit: Long = 1000L,

    /**
     * If the transport channel should be kept open even on app backgrounding (when moving app to background).
     */
    val keepOpenTransportChannelOnBackgrounding: Boolean = false,

    /**
     * If should opt-in Test NRTS subscription.
     */
    val shouldOptInTestNrtsSubscription: Boolean = false
)
