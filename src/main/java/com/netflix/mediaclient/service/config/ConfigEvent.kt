package com.netflix.mediaclient.service.config

/**
 * value holds each event's fixed string name. Because the class is sealed, the set is closed to
 * these four.
 */
sealed class ConfigEvent(val value: String) {
    data object OnForeground: ConfigEvent("onForeground")
    data object OnInit: ConfigEvent("onInit")
    data object OnLogin: ConfigEvent("onLogin")
    data object OnProfileChange: ConfigEvent("onProfileChange")

    // The config agent's names of the events: a refresh at start, a login, a profile switch.
    companion object {
        val Refresh: ConfigEvent get() = OnInit
        val LoggedIn: ConfigEvent get() = OnLogin
        val LoggedOut: ConfigEvent get() = OnProfileChange
    }
}
