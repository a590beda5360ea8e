/*
 * Four error constants and ok; each reaches the JSON as its exact name, such as "errorNetwork".
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum PlayerIdentityServiceStatus; logged by constant name.
 */
enum class PlayerIdentityServiceStatus {
    errorLimitExceeded,
    errorNetwork,
    errorPlatformNotInitialized,
    errorUnknown,
    ok
}
