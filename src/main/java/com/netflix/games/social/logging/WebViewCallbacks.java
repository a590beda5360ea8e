/*
 * Declares the hooks a web view reports through. It supplies Session objects, created from a
 * request or returned as current or default, and receives URL loads, progress, codes, timeouts,
 * alerts, events, and session start, step and end.
 */
package com.netflix.games.social.logging;

import com.netflix.cl.model.event.session.Session;
import com.netflix.games.social.ui.webview.AlertType;
import com.netflix.games.social.ui.webview.WebViewAlert;
import com.netflix.games.social.ui.webview.WebViewEvent;
import com.netflix.games.social.ui.webview.WebViewRequest;

import org.jetbrains.annotations.NotNull;

public interface WebViewCallbacks {

    /**
     * createSession accepts a null WebViewRequest but must still return a non-null Session.
     */
    @NotNull
    Session createSession(WebViewRequest action);

    @NotNull
    Session currentSession();

    @NotNull
    Session defaultSession();

    void onAction(WebViewActions.Action action);

    void onAlert(@NotNull WebViewAlert action, @NotNull AlertType modalDismissResult);

    void onCode(int code);

    void onLoadUrl(@NotNull String url, WebViewRequest action);

    void onProgress(int i);

    /**
     * The progress value is an untyped Object, so implementations must check its runtime type
     * before use.
     */
    void onProgressData(int i, Object progress);

    void onSession(@NotNull Session session);

    void onSessionEnd(@NotNull Session session);

    void onSessionStep(@NotNull Session session, int steps);

    void onTimeout(long timeRemainingMs);

    void onUrl(@NotNull String url);

    void onWebViewEvent(@NotNull WebViewEvent item);

    void setSession(@NotNull Session item);

    void dismissAlert(@NotNull WebViewAlert modalDismissResult);
}
