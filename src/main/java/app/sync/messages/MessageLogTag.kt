/*
 * Keeps one log tag string, set when the companion loads, and passes it to LogComponent.
 * ItemsMessage logs its errors with it.
 */
package app.sync.messages

import logging.LogComponent

internal class MessageLogTag : LogComponent(tag) {
    companion object Companion {
        fun initialize(force: Boolean) {
            if (force) {
                MessageLogTag.initialize(false)
            }
            MessageLogTag.tag = StringDecoder.decode("")
        }

        var tag: String = ""

        /**
         * This follows the property declaration, so the empty initializer does not overwrite the
         * decoded tag.
         */
        init {
            MessageLogTag.initialize(false)
        }
    }
}
