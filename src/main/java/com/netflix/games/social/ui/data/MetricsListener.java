/*
 * Declares three void notifications, only one of which carries a non-null string.
 */
package com.netflix.games.social.ui.data;

import org.jetbrains.annotations.NotNull;

public interface MetricsListener {
    void reset();

    void getMetric();

    void putMetric(@NotNull String value);
}
