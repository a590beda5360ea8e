/*
 * Listener contract whose callbacks all default to one catch-all hook, so implementers can choose
 * a single general hook or per-event hooks.
 */
package com.netflix.mediaclient.service.user;

/**
 * Told of the user's changes: login, logout, the current profile, a player transfer. A listener
 * overrides only what it follows. (A Java interface, so that listeners may take the logout reason as
 * nullable or not.)
 */
public interface UserStatusListener {
    /** Any of the changes below: each tells it unless the listener overrides that change. */
    default void onUserStatusChanged() {
    }

    /**
     * A listener that overrides this callback and still wants the catch-all must call
     * onUserStatusChanged itself.
     */
    default void onLogin() {
        onUserStatusChanged();
    }

    /**
     * The default ignores the reason; only listeners that override this callback see it.
     */
    default void onLogout(UserAgent.LogoutReason reason) {
        onUserStatusChanged();
    }

    default void onProfileActivated() {
        onUserStatusChanged();
    }

    default void onPlayerTransfer() {
        onUserStatusChanged();
    }
}
