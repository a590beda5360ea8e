package com.netflix.msl.client.error;

import androidx.annotation.NonNull;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.message.ErrorData;

/**
 * Handles error 106046 by requesting an ESN migration.
 */
final class EsnMigrationErrorHandler extends ErrorHandler {
    static int ERROR_CODE = 106046;

    EsnMigrationErrorHandler(@NonNull ErrorData error, @NonNull MslClient client) {
        super(error, client);
    }

    /**
     * Only flags that a migration is wanted; when it runs is left to the callback.
     */
    @Override
    public final void handle() {
        //signal we might need an ESN migration
        client.getCallback().requestEsnMigrationWhenPossible();
    }

    @Override
    final int getErrorCode() {
        return ERROR_CODE;
    }
}
