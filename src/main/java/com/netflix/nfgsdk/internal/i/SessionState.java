/*
 * Abstract class with no members; it can only be subclassed.
 */
package com.netflix.nfgsdk.internal.i;

public abstract class SessionState {
}
