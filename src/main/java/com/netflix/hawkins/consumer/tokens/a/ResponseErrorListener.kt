@file:JvmName("ResponseErrorListener")

package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.getMetric.CompositeMetrics

fun CompositeMetrics.putMetric.resolve(): CompositeMetrics = NetworkError
