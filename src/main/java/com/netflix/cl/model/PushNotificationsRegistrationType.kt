/*
 * Whether a push registration registers or revokes; renaming changes the logged values.
 */
package com.netflix.cl.model

/**
 * Client-logging enum PushNotificationsRegistrationType; logged by constant name.
 */
enum class PushNotificationsRegistrationType {
    register,
    revoke
}
