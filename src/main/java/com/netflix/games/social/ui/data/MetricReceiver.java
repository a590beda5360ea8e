/*
 * Declares a request that reports through a ResultCallback rather than a return value, and a void
 * putMetric that takes a UserAgent, a database events API and a SocialDataSource together.
 */
package com.netflix.games.social.ui.data;

import com.netflix.games.social.db.SocialDatabaseEventsApi;
import com.netflix.mediaclient.service.request.callback.ResultCallback;
import com.netflix.mediaclient.service.user.UserAgent;

import org.jetbrains.annotations.NotNull;

public interface MetricReceiver {
    void request(@NotNull final String id, @NotNull final ResultCallback createReceiver);

    void putMetric(@NotNull final UserAgent userAgent, @NotNull final SocialDatabaseEventsApi db, @NotNull final SocialDataSource dataSource);
}
