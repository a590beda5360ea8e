package com.netflix.nfgsdk.internal.graphql.impl

/** The CPU metrics config over a collector, under the name the discovery agent gives it: CollectorMetrics. */
typealias CpuMetricsProvider = CollectorMetrics
