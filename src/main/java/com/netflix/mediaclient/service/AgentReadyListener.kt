/*
 * Generic in the agent type, so onReady receives the agent already typed.
 */
package com.netflix.mediaclient.service

/**
 * Told once whether the agent it waits for initialized.
 */
interface AgentReadyListener<T : Agent> {
    fun onReady(agent: T)

    fun onFailed()
}
