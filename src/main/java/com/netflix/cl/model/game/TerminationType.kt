/*
 * Logged as "crash" or "oom", with the case kept as declared.
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum TerminationType; logged by constant name.
 */
enum class TerminationType {
    crash,
    oom
}
