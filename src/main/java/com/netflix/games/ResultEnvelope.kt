package com.netflix.games

/**
 * A result for the caller together with the details that go only to the SDK's own logging (such
 * as the server's trace details).
 */
data class ResultEnvelope<T>(val result: NetflixResult<T>, val details: String?)
