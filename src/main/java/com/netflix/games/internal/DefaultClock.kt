package com.netflix.games.internal

/** The SDK's clock under the name the access requests give it. */
typealias DefaultClock = Clock
