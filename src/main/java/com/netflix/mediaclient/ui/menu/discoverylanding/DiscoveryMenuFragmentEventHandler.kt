/*
 * Defines the one entry point through which the discovery composables report every user action and
 * page request, and the closed set of events they may pass. Event is sealed, so a when over it
 * that returns or is used as an expression must list every case. Adding an event therefore forces
 * each router to decide where it goes.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Takes what the user does on the discovery screens (and what the page reports) to the screen's
 * view models and menu actions.
 */
interface DiscoveryMenuFragmentEventHandler {
    /**
     * Takes one event per call and returns nothing. Any result, such as navigation or a page
     * fetch, happens on the implementer's side.
     */
    fun handleEvent(event: Event)

    /**
     * Page events carry the server element they concern. Menu and upsell events carry nothing, or
     * at most a flag.
     */
    sealed class Event {
        // The Context travels with the clicked entity because the receiving click handler is given
        // both together.
        data class EntityClicked(val data: ServerElementEntityData, val context: Context) : Event()
        data class EntityImpression(val data: ServerElementEntityData) : Event()
        data class FetchMoreGamesForSection(val data: ServerElementSectionData) : Event()
        data class FetchMoreSection(val data: ServerElementPageData.PageData) : Event()

        /** Back to the game; [isExpanded] when it came from the expanded continue-playing card. */
        data class OpenContinueToPlay(val isExpanded: Boolean) : Event()
        // These are objects rather than data classes because they carry no data. One shared
        // instance of each is enough, and a when matches them by identity.
        object OpenContinueToPlayImpression : Event()
        object OpenAccountSetting : Event()
        object OpenAchievements : Event()
        object OpenBlockedPlayers : Event()
        object OpenCommunityGuidelines : Event()
        object OpenFriends : Event()
        object OpenGameHandle : Event()
        object OpenHelp : Event()
        object OpenLicense : Event()
        object OpenOnlineVisibility : Event()
        object OpenProfileSelector : Event()
        object OpenSignOut : Event()
        object UpsellRegister : Event()
        object UpsellSignIn : Event()
        object UpsellSignUp : Event()
    }
}
