package com.netflix.mediaclient.ui.common.compose

sealed interface BaseUiEvent : UiEvent {
    /**
     * User has requested a refresh.
     */
    object Refresh : BaseUiEvent

    /**
     * User has requested back navigation.
     */
    object NavigationBack : BaseUiEvent

    /**
     * User has requested to retry connectivity.
     */
    object RetryConnectivity : BaseUiEvent

    /**
     * User has requested back to game.
     */
    object BackToGame : BaseUiEvent

    data class CloseErrorDialog(
        val uiEventOnClose: UiEvent?
    ) : BaseUiEvent {
        override fun toString() =
            decodeString("")
                .plus(uiEventOnClose)
                .plus(')')
    }
}

/** The file's hidden-string lookup: no decoder is written, so a hidden string stays as it is given. */
private fun decodeString(s: String): String = s
