/*
 * Exposes onCompleted as a read-only completed extension property on CompositeMetrics.putMetric.
 */
@file:JvmName("ResponseListener")

package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.model.ColorToken

val CompositeMetrics.putMetric.completed: CompositeMetrics
    get() = onCompleted
