package com.netflix.cl.model;

/**
 * Marks a context of which at most one instance is current: adding a new one replaces the old one.
 */
public interface Exclusive {
}
