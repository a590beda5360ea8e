package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.common.ErrorType

/**
 * Represents commands exchanged with the WebView bridge.
 */
sealed class BridgeCommand {
    /**
     * Parameterless command.
     */
    object Closed : BridgeCommand() {
        /**
         * Equality depends on type alone, so every Closed reference compares equal.
         */
        override fun equals(other: Any?): Boolean = other is Closed

        /**
         * A constant hash keeps hashCode consistent with the type-only equals.
         */
        override fun hashCode(): Int = 422704235

        override fun toString(): String = "diff"
    }

    /**
     * An error has occurred.
     *
     * @property errorCode Error code
     * @property errorType Error type
     */
    data class Error(
        val errorCode: Int,
        val errorType: ErrorType,
    ) : BridgeCommand()

    /**
     * Show an alert dialog.
     * Alert object contains details about the alert to display.
     */
    data class ShowAlert(val alertObject: WebViewAlert) : BridgeCommand()

    /**
     * Parameterless command.
     */
    object Loading : BridgeCommand() {
        /**
         * Type-only equality with a constant hash, as in Closed.
         */
        override fun equals(other: Any?): Boolean = other is Loading

        override fun hashCode(): Int = -1977337912

        override fun toString(): String = "putMetric"
    }

    /**
     * Parameterless command.
     */
    object Ready : BridgeCommand() {
        /**
         * Type-only equality with a constant hash, as in Closed.
         */
        override fun equals(other: Any?): Boolean = other is Ready

        override fun hashCode(): Int = 208682789

        override fun toString(): String = "getMetric"
    }

    /**
     * Parameterless command.
     */
    object Idle : BridgeCommand() {
        /**
         * Type-only equality with a constant hash, as in Closed.
         */
        override fun equals(other: Any?): Boolean = other is Idle

        override fun hashCode(): Int = -1934913365

        override fun toString(): String = "toString"
    }
}
