package com.netflix.games.logging

/**
 * Log output of the games API layer, by level; the message is built only when it is logged.
 */
interface Logger {
    fun debug(tag: String, message: () -> String)

    fun info(tag: String, message: () -> String)

    fun warning(tag: String, message: () -> String)

    fun error(tag: String, message: () -> String)

    fun log(tag: String, message: String) = debug(tag) { message }
}
