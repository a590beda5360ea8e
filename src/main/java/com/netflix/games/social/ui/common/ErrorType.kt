/*
 * Classifies the source of a failure carried by CollectorEvent.Error.
 */
package com.netflix.games.social.ui.common

enum class ErrorType {
    BRIDGE,
    INIT,
    NETWORK
}
