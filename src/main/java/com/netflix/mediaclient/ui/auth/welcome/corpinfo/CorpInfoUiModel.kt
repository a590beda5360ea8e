/*
 * Defines the panel's immutable content model and the two ui events it sends; a link click carries
 * that link's url so the receiver can open it.
 */
package com.netflix.mediaclient.ui.auth.welcome.corpinfo

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The corporate information panel: its title, its text and its links. */
data class CorpInfoUiModel(
    val title: String,
    val content: String,
    val links: List<Link>,
) {
    data class Link(val label: String, val url: String)
}

/** What the corporate information panel tells the welcome view model. */
sealed interface CorpInfoUiEvent : UiEvent {
    data object OnHelpClicked : CorpInfoUiEvent

    data class OnLinkClicked(val url: String) : CorpInfoUiEvent
}
