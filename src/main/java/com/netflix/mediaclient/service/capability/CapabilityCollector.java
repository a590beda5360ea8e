/*
 * Contract for a collector that notifies a listener, can be reset, and reports validity overall or
 * per DRM type.
 */
package com.netflix.mediaclient.service.capability;

import org.jetbrains.annotations.NotNull;

public interface CapabilityCollector {
     void setListener(@NotNull Callbacks.Listener listener);

     void reset();

     boolean isValid();

     boolean isValid(@NotNull String drmType);
}
