/*
 * Keeps a lock-guarded list of navigation-level sessions, fed by the logger's start and end
 * callbacks; the newest level still open is the current one.
 */
package com.netflix.cl.util

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

/**
 * Follows the navigation-level sessions that the logger starts and ends, so that the current screen's
 * level (the last one started and not yet ended) can be asked for.
 */
object NavigationLevelCollector : SessionListener {
    private val levels = ArrayList<NavigationLevel>()
    private var listening = false

    @JvmStatic
    fun initListener() {
        synchronized(this) {
            // Registering twice is skipped; the flag is set under the lock, but the registration
            // itself happens after the lock is released.
            if (listening) return
            listening = true
        }
        Logger.addSessionListeners(this)
    }

    @JvmStatic
    fun getCurrentNavigationLevel(): NavigationLevel? = synchronized(this) { levels.lastOrNull() }

    override fun onStartSession(session: Session) {
        if (session is NavigationLevel) synchronized(this) { levels.add(session) }
    }

    override fun onEndSession(session: Session, ended: SessionEnded) {
        // Removes the first equal entry wherever it sits, so a level that ends out of order leaves
        // later ones current.
        if (session is NavigationLevel) synchronized(this) { levels.remove(session) }
    }
}
