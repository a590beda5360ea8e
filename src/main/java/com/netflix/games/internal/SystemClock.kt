package com.netflix.games.internal

/** The SDK's clock under the name its callers give the system's time source. */
typealias SystemClock = Clock
