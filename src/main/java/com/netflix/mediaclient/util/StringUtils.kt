/*
 * Null-tolerant string checks built on Kotlin's isNullOrEmpty and isNullOrBlank, plus two
 * constants equal to Formatter.separator.
 */
package com.netflix.mediaclient.util

/**
 * Null-safe string checks, and the separator between a message and its error code.
 */
object StringUtils {
    const val SEPARATOR = Formatter.separator
    const val MESSAGE_SEPARATOR = Formatter.separator

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    /**
     * Blank means empty or whitespace only: isNotBlank("  ") is false while isNotEmpty("  ") is
     * true.
     */
    @JvmStatic
    fun isNotBlank(value: CharSequence?): Boolean = !value.isNullOrBlank()

    /**
     * Structural equality: two nulls are equal, and null never equals a string.
     */
    @JvmStatic
    fun equals(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun safeEquals(first: String?, second: String?): Boolean = first == second
}

fun String?.isEmptyValue(): Boolean = isNullOrEmpty()
