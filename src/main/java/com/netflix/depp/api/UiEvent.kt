package com.netflix.depp.api

import com.apollographql.apollo.api.G_2

/**
 * R accepts any enum, but RendererContext handlers take only SystemEvent or UserInteraction.
 */
data class UiEvent<
        T : G_2,
        U : Model<T>,
        R : Enum<*>
        >(val target: U, val eventType: R) {
    enum class SystemEvent {
        ScrollToEnd,
        Impression
    }
    enum class UserInteraction {
        Click,
        Play
    }
}
