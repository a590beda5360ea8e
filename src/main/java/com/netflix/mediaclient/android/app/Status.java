/*
 * Only five members are abstract, and every other reader is a default method that forwards to one
 * of them. An implementation supplies the code, the success and failure tests, the show flag and
 * the message, and all the aliases follow. isValid is the one default with logic of its own.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Outcome of an operation: its status code and, where the server or the code gave one, a message for the
 * user. Callers read it under several names; each of them answers from the same code and message.
 */
public interface Status {

    StatusCode getStatusCode();

    boolean isSuccess();

    boolean isFailure();

    /**
     * Whether the message is to be shown to the user.
     */
    boolean shouldShowMessage();

    /**
     * The message for the user, or null.
     */
    String getDisplayMessage();

    /**
     * Each alias returns exactly what its target returns, so overriding the target changes every
     * alias with it.
     */
    default boolean isError() {
        return isFailure();
    }

    default boolean isSucceeded() {
        return isSuccess();
    }

    default StatusCode statusCode() {
        return getStatusCode();
    }

    default StatusCode toStatusCode() {
        return getStatusCode();
    }

    default StatusCode getCode() {
        return getStatusCode();
    }

    default String getMessage() {
        return getDisplayMessage();
    }

    default String displayMessage() {
        return getDisplayMessage();
    }

    default String errorMessage() {
        return getDisplayMessage();
    }

    default boolean hasDisplayMessage() {
        return shouldShowMessage();
    }

    /** The message that came with the status (the server's or the code's), or null. */
    default String getStatusMessageInternal() {
        return getDisplayMessage();
    }

    /** Whether the status holds a message of its own to show. */
    default boolean isValid() {
        String message = getStatusMessageInternal();
        // The flag alone is not enough: with the flag on and a null message, the result is false.
        return shouldShowMessage() && message != null && !message.isEmpty();
    }
}
