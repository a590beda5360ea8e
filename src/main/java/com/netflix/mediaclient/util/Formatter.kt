/*
 * Holds the newline that StringUtils reuses for both of its separator constants.
 */
package com.netflix.mediaclient.util

/**
 * What goes between a message and the error code shown after it.
 */
object Formatter {
    const val separator = "\n"
}
