/*
 * Adds a resolve extension that returns NetworkError and ignores its receiver.
 */
@file:JvmName("ResponseErrorListener")

package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.model.ColorToken

fun CompositeMetrics.putMetric.resolve(): CompositeMetrics = NetworkError
