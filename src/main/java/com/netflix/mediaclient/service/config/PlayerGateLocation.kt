/*
 * Names the places a parental gate can appear, each paired with a matching ParentalGateLocation
 * value. fromType turns a GraphQL PageType into one of these locations, or null when there is
 * none, and decode hands names back unchanged.
 */
package com.netflix.mediaclient.service.config

import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.PageType as GateLocationType

/**
 * Each constant carries its ParentalGateLocation counterpart, so callers convert without a
 * separate mapping.
 */
enum class PlayerGateLocation(val parentalLocation: ParentalGateLocation) {
    PRIVACY_POLICY(ParentalGateLocation.privacyPolicy),
    SDK_HELP_PAGE(ParentalGateLocation.helpPage),
    LEARN_MORE_PAGE(ParentalGateLocation.learnMore),
    IN_GAME_MENU(ParentalGateLocation.menu),
    SIGN_UP(ParentalGateLocation.signUp),
    SIGN_IN(ParentalGateLocation.signIn),
    RESET_PASSWORD(ParentalGateLocation.resetPassword),
    APP_OPEN(ParentalGateLocation.appOpen),
    /**
     * API_INITIATED has no PageType counterpart in fromType, so it is only obtained by naming it
     * directly.
     */
    API_INITIATED(ParentalGateLocation.apiInitiated),
    ;
    companion object {
        /**
         * The names that the config agent looks up are hidden strings that the code leaves empty; no
         * decoder is written, so a name is returned as it is given.
         */
        @JvmStatic
        fun decode(name: String): String = name

        @JvmStatic
        fun fromType(locationType: GateLocationType): PlayerGateLocation? {
            // With no else branch this when must list every PageType, so a new page type fails to
            // compile until it is mapped here.
            return when (locationType) {
                GateLocationType.PRIVACY_POLICY -> PRIVACY_POLICY
                GateLocationType.SDK_HELP_PAGE -> SDK_HELP_PAGE
                GateLocationType.LEARN_MORE_PAGE -> LEARN_MORE_PAGE
                GateLocationType.IN_GAME_MENU -> IN_GAME_MENU
                GateLocationType.SIGN_UP -> SIGN_UP
                GateLocationType.SIGN_IN -> SIGN_IN
                GateLocationType.RESET_PASSWORD -> RESET_PASSWORD
                GateLocationType.APP_OPEN -> APP_OPEN
                // fromType(UNKNOWN__) gives null, so callers must handle a page type with no gate
                // location.
                GateLocationType.UNKNOWN__ -> null
            }
        }
    }
}
