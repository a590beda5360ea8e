/*
 * Logged as "added" or "removed"; declaration order has no effect.
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum FriendshipStatusAsync; logged by constant name.
 */
enum class FriendshipStatusAsync {
    added,
    removed
}
