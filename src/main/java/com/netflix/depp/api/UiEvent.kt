package com.netflix.depp.api

/**
 * R accepts any enum, but EventCallbacks handlers take only PageAction or UserAction.
 */
data class UiEvent<
        U,
        R : Enum<*>
        >(val data: U, val action: R) {
    enum class PageAction {
        ScrollToEnd,
        Impression
    }
    enum class UserAction {
        Click,
        Play
    }
}
