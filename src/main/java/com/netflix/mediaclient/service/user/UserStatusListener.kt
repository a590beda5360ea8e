package com.netflix.mediaclient.service.user

/**
 * Told of the user's changes: login, logout, the current profile, a player transfer. Each has a
 * no-op default, so a listener overrides only what it follows.
 */
interface UserStatusListener {
    fun onLogin() {}

    fun onLogout(reason: UserAgent.LogoutReason?) {}

    fun onProfileActivated() {}

    fun onPlayerTransfer() {}
}
