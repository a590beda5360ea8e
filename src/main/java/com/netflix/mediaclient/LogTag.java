/*
 * Stores one fixed tag string that subclasses read through the final getLogTag(), which they
 * cannot override.
 */
package com.netflix.mediaclient;

/**
 * A log tag that a class or its companion object inherits, so that its code logs with getLogTag().
 */
public class LogTag {

    private final String logTag;

    public LogTag(String logTag) {
        this.logTag = logTag;
    }

    public final String getLogTag() {
        return logTag;
    }
}
