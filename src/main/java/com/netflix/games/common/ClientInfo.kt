/*
 * Lets a component supply its logger once, as clientInfo, and the default loggerConfig returns
 * that same logger.
 */
package com.netflix.games.common

/** The logger of a component that calls it its client info. */
typealias ClientInfo = com.netflix.games.logging.Logger

/** Logging for a component whose logger is called its client info. */
interface Loggable : com.netflix.games.logging.Loggable {
    val clientInfo: ClientInfo

    override val loggerConfig: com.netflix.games.logging.Logger get() = clientInfo
}
