package com.netflix.mediaclient.ui

import com.netflix.games.player.access.ParentalGateResult

/**
 * What a finishing NetflixActivity reports to the flow that is waiting on its session key (see
 * [NetflixActivityResultHolder]).
 */
sealed class NetflixActivityResult {
    /** The screen's flow ended; the waiter goes on. */
    object EndUiFlow : NetflixActivityResult()

    /** The activity finished without giving a result of its own. */
    object EndWithMissingResult : NetflixActivityResult()

    /** The parental gate was answered with [result]. */
    data class EndParentalGate(val result: ParentalGateResult) : NetflixActivityResult()
}
