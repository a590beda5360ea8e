/*
 * Base listener whose callbacks do nothing, so subclasses override only the events they follow. A
 * profile activation is rerouted to onProfileChange with the refresh flag set to true.
 */
package com.netflix.mediaclient.service.user

/**
 * A user status listener in the form that the features follow the user: login, logout with its
 * reason, and the change of the current profile (a profile that became current again counts as
 * refreshed). Each does nothing unless overridden.
 */
open class SimpleUserStatusListener : UserStatusListener {
    /**
     * Overriding login and logout with empty bodies means the interface's default forwarding to
     * onUserStatusChanged does not happen for them.
     */
    override fun onLogin() {}

    override fun onLogout(reason: UserAgent.LogoutReason) {}

    override fun onProfileActivated() = onProfileChange(true)

    open fun onProfileChange(isProfileRefresh: Boolean) {}

    /** The account is no longer valid; the listener treats it as it treats a logout. */
    open fun onAccountInvalid() {}
}
