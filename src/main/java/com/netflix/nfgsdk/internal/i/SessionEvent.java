/*
 * Abstract class declaring no members, so it cannot be instantiated directly.
 */
package com.netflix.nfgsdk.internal.i;

public abstract class SessionEvent {
}
