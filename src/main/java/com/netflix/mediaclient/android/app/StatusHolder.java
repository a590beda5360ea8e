package com.netflix.mediaclient.android.app;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Status backed by a status code and an optional cause.
 */
public abstract class StatusHolder implements Status {

    protected StatusCode statusCode;
    private Throwable throwable;

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isSuccess() {
        // statusCode must be set by the subclass before this is called. A null value throws
        // NullPointerException here and in isFailure.
        return statusCode.isSuccess();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isFailure() {
        return statusCode.isFailure();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final StatusCode getStatusCode() {
        return statusCode;
    }

    /**
     * Saves the given throwable as cause of this status
     *
     * @param throwable cause of this status
     */
    public final void setThrowable(Throwable throwable) {
        // A null argument leaves any earlier cause in place.
        if (throwable != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            this.throwable = throwable;
        }
    }

    /**
     * Sets the cause of this status
     *
     * @param error Volley error whose cause becomes the cause of this status
     */
    public final void setErrorCause(VolleyError error) {
        // This always overwrites the cause, even when the error has none, which clears an earlier
        // cause. A null error throws NullPointerException.
        throwable = error.getCause();
    }

    /**
     * Returns cause of this status or null if not set
     *
     * @return cause of this status or null if not set
     */
    public final Throwable getThrowable() {
        return throwable;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Any two StatusHolder subclasses can be equal if their code and cause match.
        if (!(o instanceof StatusHolder)) {
            return false;
        }

        final StatusHolder anotherStatus = (StatusHolder) o;
        // Codes and causes are both compared by identity. Two statuses with distinct but alike
        // throwables are not equal.
        if (statusCode != anotherStatus.statusCode) {
            return false;
        }

        return throwable == anotherStatus.throwable;
    }
}
