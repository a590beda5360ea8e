/*
 * The agent contract for the offline token, with a call to clear it.
 */
package com.netflix.nfgsdk.internal.token

import com.netflix.mediaclient.service.Agent

/**
 * The agent that keeps a token for playing offline; a logout clears it.
 */
interface OfflineTokenAgent : Agent {
    fun clearOfflineToken()
}
