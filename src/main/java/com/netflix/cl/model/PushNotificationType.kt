/*
 * Renaming alert, badge or sound changes the value sent in logs.
 */
package com.netflix.cl.model

/**
 * Client-logging enum PushNotificationType; logged by constant name.
 */
enum class PushNotificationType {
    alert,
    badge,
    sound
}
