package com.netflix.mediaclient.service

import android.os.HandlerThread
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Lookups by class or by name return null when no agent matches.
 */
interface AgentRepository {
    fun clearAgents()

    fun getNgpStore(): NgpStoreApi

    fun getHandlerThread(): HandlerThread

    fun <T : Agent> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<T>)

    fun getAppLifecycle(): com.netflix.mediaclient.android.app.AppLifecycle

    fun <T : Agent> getAgent(clazz: Class<T>): T?

    fun getAgentByName(name: String): Agent?

    fun getActivityTracker(): com.netflix.mediaclient.android.app.ActivityTracker

    /** Whether the game reports itself running, for the game session logging. */
    fun getGameState(): com.netflix.nfgsdk.game.GameStateMonitor

    /** The agent of that name; the user manager asks for it this way. */
    fun get(name: String): Agent? = getAgentByName(name)

    /** The agent of that class, as the platform's service of that kind. */
    fun <T : Agent> getService(clazz: Class<T>): T? = getAgent(clazz)

    /** The store shared with the other games on the device. */
    fun getRegistry(): NgpStoreApi = getNgpStore()
}
