/*
 * Pairs a NetflixResult with an optional trace id, which may be null.
 */
package com.netflix.games

internal data class ResultHolder<T>(val result: NetflixResult<T>, val traceId: String?)
