package com.netflix.games

import com.netflix.games.logging.Logger
import com.netflix.mediaclient.Log

/**
 * A logger implementation that forwards logs to [Log].
 *
 * This implementation:
 * - Automatically prefixes all log tags with "nf_"
 * - Maps different log levels to appropriate [Log] methods
 *
 * Log level mapping:
 * - DEBUG -> Log.debug()
 * - INFO -> Log.info()
 * - WARNING -> Log.warning()
 * - ERROR -> Log.error()
 *
 * @see Logger The interface this class implements
 */
public class GamesLogger : Logger {
    public companion object TagFormatter {
        /**
         * The prefix is added only when missing. For example, "Stats" becomes "nf_Stats", while
         * "nf_Stats" stays unchanged.
         */
        private fun format(tag: String): String = if (tag.startsWith("nf_")) tag else "nf_$tag"
    }

    /**
     * The message lambda is always invoked before Log is called, whatever the level.
     */
    override fun debug(tag: String, message: () -> String) { Log.debug(TagFormatter.format(tag), message()) }
    override fun info(tag: String, message: () -> String) { Log.info(TagFormatter.format(tag), message()) }
    override fun warning(tag: String, message: () -> String) { Log.warning(TagFormatter.format(tag), message()) }
    override fun error(tag: String, message: () -> String) { Log.error(TagFormatter.format(tag), message()) }
}
