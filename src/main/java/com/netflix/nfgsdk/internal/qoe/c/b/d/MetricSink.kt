package com.netflix.nfgsdk.internal.qoe.c.b.d

/** A collector of performance samples, such as [CompositeMetrics]. */
interface MetricSink
