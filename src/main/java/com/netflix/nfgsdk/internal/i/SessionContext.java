/*
 * Empty abstract class with no fields or methods declared.
 */
package com.netflix.nfgsdk.internal.i;

public abstract class SessionContext {
}
