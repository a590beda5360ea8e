/*
 * Declares an object exposing three boolean status checks, a metrics collector, a database
 * service, and a pair of calls that add or remove a SocialEventHandler.
 */
package com.netflix.games.social;

import com.netflix.games.social.db.SocialDbServiceApi;
import com.netflix.games.social.network.StatefulSystemMetricsCollector;

import org.jetbrains.annotations.NotNull;

public interface SocialConnection {

    void addListener(@NotNull SocialEventHandler listener);

    boolean isConnected();

    boolean isEnabled();

    @NotNull
    StatefulSystemMetricsCollector getMetricsCollector();

    @NotNull
    SocialDbServiceApi getDatabase();

    boolean isOnline();

    void removeListener(@NotNull SocialEventHandler listener);
}
