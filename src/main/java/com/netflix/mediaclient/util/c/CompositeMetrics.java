/*
 * Contract for metrics that can be cleared, report a size, and be validity-checked.
 */
package com.netflix.mediaclient.util.c;

public interface CompositeMetrics
{
    void clear();
    
    long getSize();
    
    boolean isValid();
}
