/*
 * Holds the metrics provider and the Context that the discovery queries read.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import android.content.Context

/**
 * The client's side of the discovery queries, as the discovery agent builds it: the device metrics
 * config and the application context the query service reads. (The discovery home query that reads
 * the client's capabilities and form factor from it is not in the tree.)
 */
class ClientInfo(val metrics: CpuMetricsProvider, context: Context) {
    /**
     * The given context is kept only when applicationContext is null.
     */
    val context: Context = context.applicationContext ?: context
}
