/*
 * Builds the WebsocketAgent from the client context, the dependencies list and the logger;
 * @JvmStatic lets Java call create directly on the object.
 */
package com.netflix.mediaclient.service.websocket.agent

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.websocket.WebsocketAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Makes the platform's websocket agent.
 */
object WebsocketAgentFactory {
    @JvmStatic
    fun create(clientContext: PlatformClientContext, dependencies: List<String>, clLogger: ClLogger) =
        WebsocketAgent(clientContext, dependencies, clLogger)
}
