/*
 * Handles MSL error 106030: ErrorHandlerFactory picks this handler for that code, and handle()
 * asks the client to recover.
 */
package com.netflix.msl.client.error;

import androidx.annotation.NonNull;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.message.ErrorData;

/**
 * Handles error 106030.
 */
final class BuildErrorHandler extends ErrorHandler {
    /**
     * The base constructor compares this code against the ErrorData and throws
     * IllegalArgumentException on mismatch.
     */
    static int ERROR_CODE = 106030;

    BuildErrorHandler(@NonNull ErrorData error, @NonNull MslClient client) {
        super(error, client);
    }

    @Override
    public final void handle() {
        client.recover();
    }

    @Override
    final int getErrorCode() {
        return ERROR_CODE;
    }
}
