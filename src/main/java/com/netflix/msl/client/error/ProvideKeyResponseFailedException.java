/*
 * Key-exchange exception whose two constructors both report ClientErrors.KEY_EXCHANGE_ERROR, so
 * callers tell it apart from KeyRequestFailedException only by type.
 */
package com.netflix.msl.client.error;

import androidx.annotation.NonNull;

import com.netflix.msl.ClientErrors;
import com.netflix.msl.MslKeyExchangeException;

/**
 * ProvideKeyResponse Failed.
 */
public class ProvideKeyResponseFailedException extends MslKeyExchangeException {
    /** Default constructor **/
    public ProvideKeyResponseFailedException() {
        super(ClientErrors.KEY_EXCHANGE_ERROR);
    }

    /**
     * Constructor with Exception
     * @param cause Initial exception
     */
    public ProvideKeyResponseFailedException(@NonNull Throwable cause) {
        // Keeps the given cause chained beneath the key-exchange error.
        super(ClientErrors.KEY_EXCHANGE_ERROR, cause);
    }
}
