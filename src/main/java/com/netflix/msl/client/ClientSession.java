/*
 * Pairs the primary and optional secondary session profiles with one error slot. hasError is true
 * while an ErrorInfo is stored, and setError(null) clears the slot again.
 */
package com.netflix.msl.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.client.config.SessionSettings;

public final class ClientSession {
    private ErrorInfo error;
    private final SessionSettings.Profile primary;
    private final SessionSettings.Profile secondary;

    public ClientSession(@NonNull SessionSettings.Profile primary, @Nullable SessionSettings.Profile secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Any earlier error is replaced, not kept alongside the new one.
     */
    public final void setError(ErrorInfo errorInfo) {
        this.error = errorInfo;
    }

    public final boolean hasError() {
        return this.error != null;
    }

    /**
     * Holds the failure's cause together with whether the failed step may be tried again.
     */
    public static class ErrorInfo {
        private final Throwable cause;
        private boolean retryable;

        public ErrorInfo(Throwable cause, boolean retryable) {
            this.cause = cause;
            this.retryable = retryable;
        }
    }
}
