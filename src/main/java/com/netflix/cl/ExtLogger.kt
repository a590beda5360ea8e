package com.netflix.cl

/**
 * Logger operations that act on sessions by their type.
 */
object ExtLogger {
    /**
     * Ends the open session of the exclusive action named [action] (such as "Navigate"), if there is one.
     */
    fun endExclusiveAction(action: String): Boolean =
        Logger.lastSessionOfType(action)?.let { Logger.endSession(it.id) } ?: false
}
