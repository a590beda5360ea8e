package com.netflix.mediaclient

import android.annotation.SuppressLint
import com.netflix.mediaclient.util.MessageFormatter

@SuppressLint("AndroidLogUsage")
object Log {

    @JvmField
    var enabled = true

    // Longer messages are split into chunks of this size before logging
    private const val MAX_LOG_LENGTH = 4000

    @JvmStatic
    fun debug(TAG: String?, message: String): Int {
        if (enabled) {
            return android.util.Log.d(TAG, message)
        }
        return 0
    }

    @JvmStatic
    fun verboseLong(TAG: String?, message: String?) {
        if (message == null) {
            return
        }
        if (message.length <= MAX_LOG_LENGTH) {
            verbose(TAG, message)
            return
        }
        val length = message.length
        val chunkSize = MAX_LOG_LENGTH
        val chunkCount = (length / chunkSize) + 1
        for (index in 0 until chunkCount) {
            val start = index * chunkSize
            val end = chunkSize + start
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

    @JvmStatic
    fun debug(TAG: String?, message: String, vararg args: Any?): Int {
        return debug(TAG, MessageFormatter.format(message, *args))
    }

    @JvmStatic
    fun error(TAG: String?, message: String?, throwable: Throwable): Int {
        if (enabled) {
            return android.util.Log.e(TAG, message, throwable)
        }
        return 0
    }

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
    fun error(TAG: String?, message: String, vararg args: Any?): Int {
        return error(TAG, MessageFormatter.format(message, *args))
    }

    @JvmStatic
    fun error(TAG: String?, throwable: Throwable, message: String, vararg args: Any?) {
        error(TAG, MessageFormatter.format(message, *args), throwable)
    }

    @JvmStatic
    fun disable() {
        enabled = false
    }

    @JvmStatic
    fun getStackTraceString(throwable: Throwable?): String {
        if (throwable == null) {
            return ""
        }
        return android.util.Log.getStackTraceString(throwable)
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }
}
