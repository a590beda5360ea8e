package com.netflix.mediaclient.service.user

/**
 * Told of the user's changes: login, logout, the current profile, a player transfer. A listener
 * overrides only what it follows.
 */
interface UserStatusListener {
    /** Any of the changes below: each tells it unless the listener overrides that change. */
    fun onUserStatusChanged() {}

    fun onLogin() = onUserStatusChanged()

    fun onLogout(reason: UserAgent.LogoutReason?) = onUserStatusChanged()

    fun onProfileActivated() = onUserStatusChanged()

    fun onPlayerTransfer() = onUserStatusChanged()
}
