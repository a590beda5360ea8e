/*
 * Logged by name(), so reordering the constants leaves the output unchanged.
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum NotificationSource; logged by constant name.
 */
enum class NotificationSource {
    achievementUnlock,
    achievementSync
}
