/*
 * Models the closed set of events a collector can emit. Most events are parameterless singletons,
 * while two data classes carry either a WebViewAlert or an error code paired with an ErrorType.
 * Because the class is sealed, a `when` over it can cover every case without an else branch.
 */
package com.netflix.games.social.ui.common

import com.netflix.games.social.ui.webview.WebViewAlert

sealed class CollectorEvent {
    object Finish : CollectorEvent() {
        /**
         * Equality is checked by type rather than by reference, so any instance of Finish matches.
         * The other singletons below repeat this pattern, each with its own fixed hash code.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Finish
        override fun hashCode() = -678155246
        override fun toString() = "diff"
    }

    object Close : CollectorEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is Close
        override fun hashCode() = 1904375083
        override fun toString() = "set"
    }

    object Reload : CollectorEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is Reload
        override fun hashCode() = -2084371041
        override fun toString() = "putMetric"
    }

    object GoBack : CollectorEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is GoBack
        override fun hashCode() = -376726091
        override fun toString() = "getMetrics"
    }

    object Dismiss : CollectorEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is Dismiss
        override fun hashCode() = -864713401
        override fun toString() = "equals"
    }

    /**
     * Data class equality compares the wrapped alert, so two ShowAlert events holding equal alerts
     * are equal.
     */
    data class ShowAlert(val alertObject: WebViewAlert) : CollectorEvent()

    object Retry : CollectorEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is Retry
        override fun hashCode() = -314956383
        override fun toString() = "toString"
    }

    object Start : CollectorEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is Start
        override fun hashCode() = 1196146459
        override fun toString() = "CompositeMetrics"
    }

    /**
     * Both the code and the ErrorType take part in equality and hashing, so the same code with a
     * different type is a distinct event.
     */
    data class Error(val errorCode: Int, val errorType: ErrorType) : CollectorEvent()
}
