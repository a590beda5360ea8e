/*
 * UnrecoverableError carries one of these as errorReason, and the JSON holds the constant name,
 * such as "timedOut".
 */
package com.netflix.cl.model.game.webview

/**
 * Client-logging enum ErrorReason; logged by constant name.
 */
enum class ErrorReason {
    didNotReceiveURLLoaded,
    didNotReceiveWebBridgeReady,
    failedToLoad,
    initializationError,
    invalidState,
    missingAutoLoginToken,
    timedOut,
    unrecoverableError
}
