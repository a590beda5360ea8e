package com.netflix.msl.client.metrics;

import androidx.annotation.NonNull;

import com.netflix.msl.client.MslClient;

/**
 * Helper to provide a any version of Composite Metric Task
 */
public final class CompositeMetricsFactory {
    /**
     * Return a proper instance of CompositeMetricsTask based on the current device type
     * @param client MSL client
     * @return CompositeMetricsTask for the current device type
     */
    @NonNull
    public static MetricsTask create(@NonNull MslClient client) {
        // Widevine is checked first, so it wins when app id is also enabled; with neither set, the
        // default task is returned. Never returns null.
        if(client.getConfig().useWidevineEntityauth()) {
            return new WidevineCompositeMetrics(client);
        } else if(client.getConfig().useAppId()){
            return new AppIdCompositeMetrics(client);
        } else {
            return new DefaultCompositeMetrics(client);
        }
    }
}
