/*
 * A mutable log record holding a tag, a message and a throwable. Each field can be reached three
 * ways: bean getters and setters, bare accessors that return the same fields, and with-methods
 * that set a field and return this so calls can chain.
 */
package com.netflix.mediaclient;

/**
 * A log record that code fills in (message, cause, optional tag) before it logs it; the setters also come
 * in a chaining form.
 */
public class LogEntry {

    /**
     * The tag has only a setter, with no chaining form like the message and throwable.
     */
    private String tag;
    private String message;
    private Throwable throwable;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public String tag() {
        return tag;
    }

    public String message() {
        return message;
    }

    public Throwable throwable() {
        return throwable;
    }

    /**
     * Changes this entry instead of copying it, and returns the same object.
     */
    public LogEntry withMessage(String message) {
        this.message = message;
        return this;
    }

    public LogEntry withThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }
}
