/*
 * PlayerIdentityResult.playerStatus takes one of these, and it is logged by name.
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum PlayerStatus; logged by constant name.
 */
enum class PlayerStatus {
    notFound,
    ok,
    unavailable
}
