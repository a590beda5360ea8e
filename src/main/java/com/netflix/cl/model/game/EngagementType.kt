/*
 * Logged as "active" or "inactive"; ordinal values are never written.
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum EngagementType; logged by constant name.
 */
enum class EngagementType {
    active,
    inactive
}
