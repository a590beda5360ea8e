/*
 * Settings that decide if device metrics are attached to GraphQL requests and which collector
 * supplies them.
 */
package com.netflix.nfgsdk.internal.graphql.api

import com.netflix.mediaclient.util.SystemMetricsCollector

/** Whether the device's metrics go with the GraphQL requests (null: as the client decides), and their collector. */
interface MetricsConfig {
    val enabled: Boolean?
    val metricsCollector: SystemMetricsCollector
}
