/*
 * Holds a log tag, a type name and an expected message type as companion strings that are filled
 * in when the companion first loads. Instances hand the tag to LogComponent and test incoming
 * message types against the expected one.
 */
package app.sync.messages

import logging.LogComponent

internal class AddTypeLogTag : LogComponent(AddTypeLogTag.logTag) {
    fun matchesType(actualMessageType: String): Boolean {
        // Exact, case-sensitive equality. MessageParser calls it through ItemUpdateMessage.logTag
        // to route update messages.
        return actualMessageType == AddTypeLogTag.expectedType
    }

    companion object Companion {
        /**
         * With force true, the non-forced path runs first and the assignments then repeat, so both
         * calls leave the same values.
         */
        fun initialize(force: Boolean) {
            if (force) {
                AddTypeLogTag.initialize(false)
            }
            AddTypeLogTag.logTag = StringDecoder.decode("")
            AddTypeLogTag.typeName = StringDecoder.decode("")
            AddTypeLogTag.expectedType = StringDecoder.decode("")
        }

        var logTag: String = ""

        var typeName: String = ""

        var expectedType: String = ""

        /**
         * This block follows the three property declarations, so their empty initializers run
         * first and initialize then overwrites them. If it were moved above them, the decoded
         * values would be reset.
         */
        init {
            AddTypeLogTag.initialize(false)
        }
    }
}
