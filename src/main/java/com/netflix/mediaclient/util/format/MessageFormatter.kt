/*
 * Collects named arguments and formats them with ICU MessageFormat in the default locale, read
 * when format is called.
 */
package com.netflix.mediaclient.util.format

import android.icu.text.MessageFormat
import java.util.Locale

/**
 * Fills a message pattern with named arguments, ICU style ("{first_item}", plural forms on "{count}").
 */
class MessageFormatter private constructor(private val pattern: String) {
    private val args = LinkedHashMap<String, Any?>()

    /**
     * A repeated name replaces its earlier value; arg returns this, so calls chain.
     */
    fun arg(name: String, value: Any?): MessageFormatter = apply { args[name] = value }

    /**
     * Example: pattern "{count, plural, one {# item} other {# items}}" with count(3) gives "3
     * items" in English.
     */
    fun count(count: Int): MessageFormatter = arg("count", count)

    fun format(): String = MessageFormat(pattern, Locale.getDefault()).format(args)

    companion object {
        @JvmStatic
        fun from(pattern: String): MessageFormatter = MessageFormatter(pattern)
    }
}
