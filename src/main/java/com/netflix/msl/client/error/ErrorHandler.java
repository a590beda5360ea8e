package com.netflix.msl.client.error;

import androidx.annotation.NonNull;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.message.ErrorData;

/**
 * Base class handling generic MSL error that would need a client side action
 */
abstract class ErrorHandler implements MslErrorHandler {
    protected MslClient client;
    private ErrorData error;

    /**
     * Constructor
     * @param error the current error
     * @param client the client instance
     * @throws IllegalArgumentException if the error is not the supported one.
     */
    ErrorHandler(@NonNull ErrorData error, @NonNull MslClient client) {
        // getErrorCode() runs here, before subclass fields are set; it works because subclasses
        // return a static field.
        if(error.getErrorCode() != getErrorCode()) {
            throw new IllegalArgumentException("This class handle error code " + getErrorCode() + " and not "+ error.getErrorCode());
        }
        error.getErrorCode();
        error.getErrorMessage();
        error.getHeader();
        error.getHeader().getValue();
        this.error = error;
        this.client = client;
    }

    /**
     * Return the error code this error handle is responsible for
     * @return error handle error code
     */
    abstract int getErrorCode();
}
