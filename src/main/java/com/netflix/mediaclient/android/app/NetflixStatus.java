/*
 * Keeps a status code fixed at construction, and one message and one show flag behind several
 * alias accessors. Every message setter writes the same field, and every flag setter writes the
 * same boolean, so whichever was called last decides what all the getters return. The cause is
 * passed on to the StatusHolder base.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The status that the SDK creates: a status code with an optional message for the user and an optional
 * cause. The setters stand under the names that callers use (message, display message, custom message).
 */
public class NetflixStatus extends StatusHolder {

    /**
     * Read by getDisplayMessage and getCustomMessage alike; it is null until a setter runs.
     */
    private String message;
    private boolean showMessage;

    public NetflixStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public boolean shouldShowMessage() {
        return showMessage;
    }

    @Override
    public String getDisplayMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDisplayMessage(String message) {
        this.message = message;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public void setHasMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public String getCustomMessage() {
        return message;
    }

    public void setCustomMessage(String message) {
        this.message = message;
    }

    public boolean getHasCustomMessage() {
        return showMessage;
    }

    public void setHasCustomMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public void setCause(Throwable throwable) {
        setThrowable(throwable);
    }

    @Override
    public int hashCode() {
        // Only the code feeds the hash, and a null code hashes to 0.
        return statusCode == null ? 0 : statusCode.hashCode();
    }

    @Override
    public String toString() {
        return "NetflixStatus{statusCode=" + statusCode + ", message=" + message + ", showMessage=" + showMessage + "}";
    }
}
