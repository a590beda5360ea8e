/*
 * Holds a tag, a log tag and an expected message type as companion strings that are filled in on
 * first load. Instances pass the log tag to LogComponent and compare message types by exact
 * equality. ReplaceItemsMessage keeps one to let MessageParser recognize its type.
 */
package app.sync.messages

import logging.LogComponent

internal class RemoveTypeLogTag : LogComponent(RemoveTypeLogTag.logTag) {
    fun matchesType(actualMessageType: String): Boolean {
        return actualMessageType == RemoveTypeLogTag.expectedType
    }

    companion object Companion {
        /**
         * With force true, the non-forced path runs first and the same three assignments then
         * repeat, leaving identical values.
         */
        fun initialize(force: Boolean) {
            if (force) {
                RemoveTypeLogTag.initialize(false)
            }
            RemoveTypeLogTag.tag = StringDecoder.decode("")
            RemoveTypeLogTag.logTag = StringDecoder.decode("")
            RemoveTypeLogTag.expectedType = StringDecoder.decode("")
        }

        var tag: String = ""

        var logTag: String = ""

        var expectedType: String = ""

        /**
         * This is placed after the three properties, so their empty initializers run before
         * initialize assigns the decoded values.
         */
        init {
            RemoveTypeLogTag.initialize(false)
        }
    }
}
