/*
 * Gives the screens and deep links their own names for the access types, plus the two views of an
 * access check they use: one runs a check now, the other streams each result. PlayerAccessOutcome
 * only wraps a CheckAccessResult and reads its state on each access.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.flow.Flow

/**
 * The access API that the dependency graph builds ([CompositeMetrics]), under the name the SDK's
 * own screens, deep links and headless commands cast it to.
 */
internal typealias AccessApiImpl = CompositeMetrics

/** The access states under the name the screens and deep links give them. */
typealias PlayerAccessStatus = CheckAccessState

/** One access check's outcome as the screens read it: the state it leaves the player in. */
class PlayerAccessOutcome(val result: CheckAccessResult) {
    val status: PlayerAccessStatus get() = result.state

    fun status(): PlayerAccessStatus = status
}

/** Runs an access check now. */
interface AccessChecker {
    suspend fun checkAccess(): PlayerAccessOutcome
}

/** The latest access check's outcome, and each one after it. */
interface PlayerAccessStateSource {
    fun accessStates(): Flow<PlayerAccessOutcome>
}
