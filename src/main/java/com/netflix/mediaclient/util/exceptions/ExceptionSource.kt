/*
 * Renaming a constant changes the error code that its name yields for newly saved terminations.
 */
package com.netflix.mediaclient.util.exceptions

/**
 * Where a saved game termination came from; its name is the saved error's code.
 */
enum class ExceptionSource {
    unhandledException,
    lowMemory,
}
