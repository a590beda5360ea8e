/*
 * Contract for fetching an automatic player handle, recording the result of a set-handle request,
 * and clearing stored handles.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.nfgsdk.internal.playeridentity.network.GetAutoHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

interface AutoHandleAgent {
    fun hasResult(): Boolean
    fun setResult(result: SetHandleRequest.Result)
    suspend fun fetchHandle(): GetAutoHandleRequest.Result
    fun clearHandles()
}
