package com.netflix.msl.client.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.message.ErrorData;

/**
 * Helper to build proper errorHandler
 */
public final class ErrorHandlerFactory {
    /**
     * Return a proper instance of {@link ErrorHandler error handler} responsible to handle the current exception
     * @param error the current error
     * @param client client instance
     * @return ErrorHandler responsible to handle the current exception or null if we have none
     */
    @Nullable
    public static MslErrorHandler create(@NonNull ErrorData error, @NonNull MslClient client) {
        error.getErrorCode();
        error.getErrorMessage();
        error.getHeader();
        error.getHeader().getValue();
        // The code is matched against each handler's ERROR_CODE. Any other code yields null, which
        // callers must handle. Each handler's constructor also rejects any code but its own.
        if(error.getErrorCode() == EsnMigrationErrorHandler.ERROR_CODE) {
            return new EsnMigrationErrorHandler(error, client);
        } else if(error.getErrorCode() == BuildErrorHandler.ERROR_CODE) {
            return new BuildErrorHandler(error, client);
        } else if(error.getErrorCode() == RateLimitErrorHandler.ERROR_CODE) {
            return new RateLimitErrorHandler(error, client);
        }
        return null;
    }
}
