/*
 * Supplies one log tag string, set when the companion loads, to LogComponent. MessageParser keeps
 * one instance.
 */
package app.sync.messages

import logging.LogComponent

internal class ErrorLogTag : LogComponent(ErrorLogTag.tag) {
    companion object Companion {
        fun initialize(force: Boolean) {
            if (force) {
                ErrorLogTag.initialize(false)
            }
            ErrorLogTag.tag = StringDecoder.decode("")
        }

        var tag: String = ""

        /**
         * This runs after the tag property's initializer, so the decoded value is the one that
         * stays.
         */
        init {
            ErrorLogTag.initialize(false)
        }
    }
}
