/*
 * Shared default timeout of ten seconds, as a Kotlin Duration.
 */
package com.netflix.games

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object DefaultTimeout {
    @JvmStatic
    val timeout = 10.toDuration(DurationUnit.SECONDS)
}
