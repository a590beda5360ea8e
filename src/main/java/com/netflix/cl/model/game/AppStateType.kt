/*
 * Only the constant name is logged, so declaration order does not matter.
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum AppStateType; logged by constant name.
 */
enum class AppStateType {
    backgrounded,
    foregrounded,
    none
}
