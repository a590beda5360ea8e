/*
 * Stand-in for the message security layer (MSL) client library, which the maker does not publish in a
 * registry: a DRM crypto session could not be restored from its saved key set.
 */
package com.netflix.msl.client.error

import com.netflix.msl.ClientErrors
import com.netflix.msl.MslKeyExchangeException

class RestoreKeyFailedException @JvmOverloads constructor(cause: Throwable? = null) :
    MslKeyExchangeException(ClientErrors.KEY_EXCHANGE_ERROR, cause)
