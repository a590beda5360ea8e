/*
 * Forwards tagged messages to the Android system log at verbose, debug, info, warning and error
 * levels, behind one process-wide switch, enabled, that is checked before anything is written.
 * When logging is off, writing methods skip the platform call, and those that return a count
 * return 0. The long-named methods call the matching android.util.Log level method directly. The
 * short and alternate names all route through out, which can append a stack trace and passes a
 * priority to android.util.Log.println. Formatting overloads run their arguments through
 * MessageFormatter first, and verboseLong splits oversized messages into fixed-size pieces.
 */
package com.netflix.mediaclient

import android.annotation.SuppressLint
import com.netflix.mediaclient.util.MessageFormatter

@SuppressLint("AndroidLogUsage")
object Log {

    /**
     * Shared by every method below and exposed to Java as a plain static field. It starts true,
     * and disable() sets it to false. Only a direct assignment turns logging back on.
     */
    @JvmField
    var enabled = true

    // Longer messages are split into chunks of this size before logging
    private const val MAX_LOG_LENGTH = 4000

    /**
     * Returns the value from android.util.Log.d, or 0 without writing when logging is off.
     */
    @JvmStatic
    fun debug(TAG: String?, message: String): Int {
        if (enabled) {
            return android.util.Log.d(TAG, message)
        }
        return 0
    }

    @JvmStatic
    fun verboseLong(TAG: String?, message: String?) {
        // A null message is dropped, even when logging is enabled.
        if (message == null) {
            return
        }
        // A message of exactly 4000 characters still goes out in one call.
        if (message.length <= MAX_LOG_LENGTH) {
            verbose(TAG, message)
            return
        }
        val length = message.length
        val chunkSize = MAX_LOG_LENGTH
        // Worked example: a 9000-character message gives 9000 / 4000 + 1 = 3 chunks, covering 0 to
        // 4000, 4000 to 8000, and 8000 to the end.
        val chunkCount = (length / chunkSize) + 1
        for (index in 0 until chunkCount) {
            val start = index * chunkSize
            val end = chunkSize + start
            // The last chunk takes the rest with substring(start), so end never runs past the
            // message. Each piece is logged under the same tag through verbose, which checks
            // enabled for every chunk.
            verbose(TAG, if (end >= message.length) message.substring(start) else message.substring(start, end))
        }
    }

    @JvmStatic
    fun error(TAG: String?, message: String): Int {
        if (enabled) {
            return android.util.Log.e(TAG, message)
        }
        return 0
    }

    @JvmStatic
    fun info(TAG: String?, message: String): Int {
        if (enabled) {
            return android.util.Log.i(TAG, message)
        }
        return 0
    }

    @JvmStatic
    fun verbose(TAG: String?, message: String): Int {
        if (enabled) {
            return android.util.Log.v(TAG, message)
        }
        return 0
    }

    @JvmStatic
    fun warn(TAG: String?, message: String): Int {
        if (enabled) {
            return android.util.Log.w(TAG, message)
        }
        return 0
    }

    /**
     * Always runs the message through MessageFormatter, even with no arguments, then logs it
     * through the two-argument debug.
     */
    @JvmStatic
    fun debug(TAG: String?, message: String, vararg args: Any?): Int {
        return debug(TAG, MessageFormatter.format(message, *args))
    }

    /**
     * Hands the throwable to android.util.Log.e, which writes the message followed by the
     * throwable's stack trace.
     */
    @JvmStatic
    fun error(TAG: String?, message: String?, throwable: Throwable): Int {
        if (enabled) {
            return android.util.Log.e(TAG, message, throwable)
        }
        return 0
    }

    /**
     * This formatting overload and the matching verbose and warn ones return nothing, unlike the
     * Int-returning overloads.
     */
    @JvmStatic
    fun info(TAG: String?, message: String, vararg args: Any?) {
        info(TAG, MessageFormatter.format(message, *args))
    }

    @JvmStatic
    fun verbose(TAG: String?, message: String, vararg args: Any?) {
        verbose(TAG, MessageFormatter.format(message, *args))
    }

    @JvmStatic
    fun warn(TAG: String?, message: String, vararg args: Any?) {
        warn(TAG, MessageFormatter.format(message, *args))
    }

    // Intentionally does not log anything
    @JvmStatic
    fun discard(TAG: String?, message: String?, throwable: Throwable) {
    }

    @JvmStatic
    fun error(TAG: String?, message: String?, vararg args: Any?): Int {
        return error(TAG, MessageFormatter.format(message, *args))
    }

    /**
     * Takes the throwable before the message, the reverse of error(tag, message, throwable). The
     * formatted text is logged together with the stack trace.
     */
    @JvmStatic
    fun error(TAG: String?, throwable: Throwable, message: String, vararg args: Any?) {
        error(TAG, MessageFormatter.format(message, *args), throwable)
    }

    /**
     * Silences every method here until enabled is set to true again, since no matching enable
     * method exists.
     */
    @JvmStatic
    fun disable() {
        enabled = false
    }

    @JvmStatic
    fun getStackTraceString(throwable: Throwable?): String {
        // A null throwable yields an empty string instead of reaching the platform call.
        if (throwable == null) {
            return ""
        }
        return android.util.Log.getStackTraceString(throwable)
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }

    // The short and other names that callers use, each on the level of its messages.
    private fun out(priority: Int, tag: String?, message: String?, throwable: Throwable? = null): Int {
        // Returns 0 before any stack trace is built. Formatting by fmt has already run, because it
        // is evaluated as an argument.
        if (!enabled) {
            return 0
        }
        // A null message becomes an empty string. With a throwable, the text is the message, a
        // line break, then the stack trace, so "load failed" is followed on the next line by the
        // trace.
        val text = if (throwable == null) message ?: "" else "${message ?: ""}\n${getStackTraceString(throwable)}"
        return android.util.Log.println(priority, tag, text)
    }

    /**
     * With no arguments, the message passes through untouched, null included, and never reaches
     * MessageFormatter. Otherwise it is formatted with the spread arguments.
     */
    private fun fmt(message: String?, args: Array<out Any?>): String? =
        if (args.isEmpty()) message else MessageFormatter.format(message, *args)

    /**
     * Priority levels from android.util.Log that out passes to println.
     */
    private const val V = android.util.Log.VERBOSE
    private const val D = android.util.Log.DEBUG
    private const val I = android.util.Log.INFO
    private const val W = android.util.Log.WARN
    private const val E = android.util.Log.ERROR

    /**
     * Both return the same enabled switch and ignore tag and level.
     */
    @JvmStatic fun isLoggable(): Boolean = enabled
    @JvmStatic fun isDebugEnabled(): Boolean = enabled

    @JvmStatic fun v(tag: String?, message: String?, vararg args: Any?): Int = out(V, tag, fmt(message, args))
    @JvmStatic fun v(tag: String?, throwable: Throwable?, message: String?): Int = out(V, tag, message, throwable)
    /**
     * Same splitting as verboseLong, and it returns nothing.
     */
    @JvmStatic fun verboseChunked(tag: String?, message: String?) = verboseLong(tag, message)

    @JvmStatic fun d(tag: String?, message: String?, vararg args: Any?): Int = out(D, tag, fmt(message, args))
    /**
     * A call with a Throwable as the third argument picks this non-vararg overload over the vararg
     * one, because Kotlin and Java prefer a fixed-arity match.
     */
    @JvmStatic fun d(tag: String?, message: String?, throwable: Throwable?): Int = out(D, tag, message, throwable)
    /**
     * Formats the message with args, then appends the throwable's stack trace.
     */
    @JvmStatic fun d(tag: String?, throwable: Throwable?, message: String?, vararg args: Any?): Int =
        out(D, tag, fmt(message, args), throwable)
    @JvmStatic fun debug(tag: String?, message: String?, throwable: Throwable?): Int = out(D, tag, message, throwable)
    @JvmStatic fun debugf(tag: String?, message: String?, vararg args: Any?): Int = out(D, tag, fmt(message, args))
    @JvmStatic fun dFormat(tag: String?, message: String?, vararg args: Any?): Int = out(D, tag, fmt(message, args))
    @JvmStatic fun debugFormat(tag: String?, message: String?, vararg args: Any?): Int = out(D, tag, fmt(message, args))
    @JvmStatic fun debugValue(tag: String?, message: String?, vararg args: Any?): Int = out(D, tag, fmt(message, args))
    @JvmStatic fun logFormat(tag: String?, message: String?, vararg args: Any?): Int = out(D, tag, fmt(message, args))
    /**
     * set and print log the message unformatted at debug level.
     */
    @JvmStatic fun set(tag: String?, message: String?): Int = out(D, tag, message)
    @JvmStatic fun print(tag: String?, message: String?): Int = out(D, tag, message)

    /**
     * Writes the message, the intent's string form, and a map from each extras key to its value. A
     * null intent or missing extras prints null for the map.
     */
    @JvmStatic fun logIntent(tag: String?, message: String?, intent: android.content.Intent?): Int =
        out(D, tag, "$message: $intent, extras: ${intent?.extras?.keySet()?.associateWith { intent.extras?.get(it) }}")

    @JvmStatic fun i(tag: String?, message: String?, vararg args: Any?): Int = out(I, tag, fmt(message, args))
    @JvmStatic fun i(tag: String?, throwable: Throwable?, message: String?): Int = out(I, tag, message, throwable)
    @JvmStatic fun info(tag: String?, throwable: Throwable?, message: String?): Int = out(I, tag, message, throwable)
    @JvmStatic fun infof(tag: String?, message: String?, vararg args: Any?): Int = out(I, tag, fmt(message, args))
    @JvmStatic fun infoFormat(tag: String?, message: String?, vararg args: Any?): Int = out(I, tag, fmt(message, args))
    /**
     * Logs the message unformatted at info level.
     */
    @JvmStatic fun write(tag: String?, message: String?): Int = out(I, tag, message)

    @JvmStatic fun w(tag: String?, message: String?, vararg args: Any?): Int = out(W, tag, fmt(message, args))
    @JvmStatic fun w(tag: String?, message: String?, throwable: Throwable?): Int = out(W, tag, message, throwable)
    @JvmStatic fun w(tag: String?, throwable: Throwable?, message: String?, vararg args: Any?): Int =
        out(W, tag, fmt(message, args), throwable)
    @JvmStatic fun warn(tag: String?, message: String?, throwable: Throwable?): Int = out(W, tag, message, throwable)
    @JvmStatic fun warn(tag: String?, throwable: Throwable?, message: String?): Int = out(W, tag, message, throwable)
    /**
     * warning and getMetric both log the message unformatted at warn level.
     */
    @JvmStatic fun warning(tag: String?, message: String?): Int = out(W, tag, message)
    @JvmStatic fun wFormat(tag: String?, message: String?, vararg args: Any?): Int = out(W, tag, fmt(message, args))
    @JvmStatic fun getMetric(tag: String?, message: String?): Int = out(W, tag, message)

    @JvmStatic fun e(tag: String?, message: String?, vararg args: Any?): Int = out(E, tag, fmt(message, args))
    @JvmStatic fun e(tag: String?, message: String?, throwable: Throwable?): Int = out(E, tag, message, throwable)
    @JvmStatic fun e(tag: String?, throwable: Throwable?, message: String?, vararg args: Any?): Int =
        out(E, tag, fmt(message, args), throwable)
    /**
     * Logs at error priority through println, not through android.util.Log.wtf.
     */
    @JvmStatic fun wtf(tag: String?, message: String?, throwable: Throwable?): Int = out(E, tag, message, throwable)
    @JvmStatic fun errorf(tag: String?, throwable: Throwable?, message: String?, vararg args: Any?): Int =
        out(E, tag, fmt(message, args), throwable)
    @JvmStatic fun errorFormat(tag: String?, message: String?, vararg args: Any?): Int = out(E, tag, fmt(message, args))
    /**
     * Takes no format arguments, so the message and throwable go to out unchanged.
     */
    @JvmStatic fun errorWithArgs(tag: String?, message: String?, throwable: Throwable?): Int = out(E, tag, message, throwable)
    @JvmStatic fun errorWithThrowable(tag: String?, throwable: Throwable?, message: String?): Int =
        out(E, tag, message, throwable)
    @JvmStatic fun exception(tag: String?, throwable: Throwable?, message: String?): Int = out(E, tag, message, throwable)
    @JvmStatic fun exception(tag: String?, message: String?, throwable: Throwable?): Int = out(E, tag, message, throwable)
    @JvmStatic fun logException(tag: String?, throwable: Throwable?, message: String?): Int = out(E, tag, message, throwable)
    @JvmStatic fun logException(tag: String?, message: String?, throwable: Throwable?): Int = out(E, tag, message, throwable)
    /**
     * The same error-level write with a stack trace as exception and logException.
     */
    @JvmStatic fun CompositeMetrics(tag: String?, throwable: Throwable?, message: String?): Int = out(E, tag, message, throwable)
    /**
     * Every diff overload logs at error level, and the two throwable forms differ only in argument
     * order.
     */
    @JvmStatic fun diff(tag: String?, message: String?): Int = out(E, tag, message)
    @JvmStatic fun diff(tag: String?, message: String?, throwable: Throwable?): Int = out(E, tag, message, throwable)
    @JvmStatic fun diff(tag: String?, throwable: Throwable?, message: String?): Int = out(E, tag, message, throwable)
    /**
     * These four log the message unformatted at error level.
     */
    @JvmStatic fun logError(tag: String?, message: String?): Int = out(E, tag, message)
    @JvmStatic fun logMessage(tag: String?, message: String?): Int = out(E, tag, message)
    @JvmStatic fun log(tag: String?, message: String?): Int = out(E, tag, message)
    @JvmStatic fun putMetric(tag: String?, message: String?): Int = out(E, tag, message)

    /**
     * All four return getStackTraceString's result, so a null throwable gives an empty string.
     */
    @JvmStatic fun stackTraceOf(throwable: Throwable?): String = getStackTraceString(throwable)
    @JvmStatic fun throwableToString(throwable: Throwable?): String = getStackTraceString(throwable)
    @JvmStatic fun getStackTrace(throwable: Throwable?): String = getStackTraceString(throwable)
    @JvmStatic fun getStackTraceText(throwable: Throwable?): String = getStackTraceString(throwable)
}
