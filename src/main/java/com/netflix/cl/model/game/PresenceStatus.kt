package com.netflix.cl.model.game

/**
 * Client-logging enum PresenceStatus; logged by constant name.
 */
enum class PresenceStatus {
    notAvailable,
    online
}
