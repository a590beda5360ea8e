/*
 * Holds the identity pieces a game feature needs: auto-handle suggestions backed by
 * AutoHandleStorage, and the user and config agents that initialize sets later.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.session.SessionIdProvider

/**
 * The player's public identity (game handle) in the game features: the handles suggested to the
 * player, which [AutoHandleStorage] keeps, and the user agent that sets them.
 */
class PlayerIdentityManager(context: Context) {
    private val storage = AutoHandleStorage(context, SessionIdProvider(context))
    private val autoHandles = AutoHandleSuggestions(storage)

    /**
     * Both agents are null until initialize runs, and only initialize writes them. Because they
     * are volatile, readers on other threads see them once set, but those readers must handle null
     * before that.
     */
    @Volatile
    var userAgent: UserAgent? = null
        private set

    @Volatile
    var configAgent: SdkConfigAgent? = null
        private set

    fun initialize(userAgent: UserAgent, configAgent: SdkConfigAgent) {
        this.userAgent = userAgent
        this.configAgent = configAgent
    }

    /**
     * Returns the same instance on every call, so handles stored through it are shared.
     */
    fun getAutoHandleAgent(): AutoHandleSuggestions = autoHandles
}

/**
 * The handles suggested to the player, in the order they were served: the first is the one the user
 * agent sets for a player who is asked to have one and has none.
 */
class AutoHandleSuggestions(private val storage: AutoHandleStorage) {
    /**
     * Takes the first handle from a snapshot of storage; empty storage gives null.
     */
    fun getInitialHandleSuggestion(): Suggestion? = storage.snapshot().firstOrNull()?.let(::Suggestion)

    fun store(handle: String) = storage.store(handle)

    fun clearHandles() = storage.clear()

    class Suggestion(private val handle: String) {
        fun getHandle(): String = handle
    }
}
