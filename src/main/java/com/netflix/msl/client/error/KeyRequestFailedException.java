package com.netflix.msl.client.error;

import androidx.annotation.NonNull;

import com.netflix.msl.ClientErrors;
import com.netflix.msl.MslKeyExchangeException;

/**
 * KeyRequest Failed.
 */
public class KeyRequestFailedException extends MslKeyExchangeException {
    /** Default constructor **/
    public KeyRequestFailedException() {
        // Both constructors use the same error code, so only the exception type tells this failure
        // apart.
        super(ClientErrors.KEY_EXCHANGE_ERROR);
    }

    /**
     * Constructor with Exception
     * @param cause Initial exception
     */
    public KeyRequestFailedException(@NonNull Throwable cause) {
        super(ClientErrors.KEY_EXCHANGE_ERROR, cause);
    }
}
