/*
 * Formats log messages with String.format in the US locale, so digits and separators are the same
 * on every device.
 */
package com.netflix.mediaclient.util

import java.util.IllegalFormatException
import java.util.Locale

/**
 * Fills a printf-style log message (%s, %d, %b, ...) with its arguments.
 */
object MessageFormatter {
    @JvmStatic
    fun format(message: String?, vararg args: Any?): String =
        try {
            // Example: ("%d left", "x") throws IllegalFormatConversionException, so the result is
            // "%d left [x]".
            String.format(Locale.US, message ?: "", *args)
        } catch (e: IllegalFormatException) {
            // A message that does not match its arguments is still logged, with the arguments after it.
            message + args.joinToString(prefix = " [", postfix = "]")
        }
}
