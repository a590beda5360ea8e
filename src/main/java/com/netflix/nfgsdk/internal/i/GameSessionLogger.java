/*
 * Decides when a game counts as in progress for logging, driven by three inputs: app lifecycle
 * callbacks, game-state start and stop callbacks, and player access updates passed to
 * updateGameState. A start marks the flag, starts the GameplayTracker session and notifies the
 * SessionTracker, while a stop only clears the flag and stops the session. Repeated starts or
 * stops are no-ops because both check the flag under one lock. Alongside this it logs
 * AppStateChanged events and engagement context on each transition. It also runs a 60-second
 * heartbeat on a Handler that keeps rescheduling itself only while the app is in the foreground.
 */
package com.netflix.nfgsdk.internal.i;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.mobile.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppLifecycle;
import com.netflix.mediaclient.service.AgentRepository;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.game.GameStateMonitor;
import com.netflix.nfgsdk.internal.session.GameplayTracker;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GameSessionLogger {

    /**
     * Sixty seconds converted to 60,000 ms, the delay between heartbeats passed to postDelayed.
     */
    private static final long HEARTBEAT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(60);

    // Heartbeat task; reschedules itself while the app is in the foreground
    private final Runnable heartbeatRunnable = this::sendHeartbeat;

    /**
     * Notified only when logging starts; stopGameLogging never calls it.
     */
    @NonNull
    private final SessionTracker sessionTracker;
    /**
     * Receives the start, stop, heartbeat and resetSession calls, and supplies the session id put
     * on every AppStateChanged event.
     */
    private final GameplayTracker gameSession;
    /**
     * Built on the looper of the service provider's handler thread, so heartbeats run on that
     * thread rather than on the caller's.
     */
    private final Handler handler;
    private final AppLifecycle appLifecycle;
    private final GameStateMonitor gameState;
    private final UserAgent userAgent;
    //Atomic tracking of state
    private final AtomicBoolean gameInProgress = new AtomicBoolean(false);
    /**
     * Makes the flag check, the flag write and the tracker calls in start and stop one step, so
     * two concurrent starts cannot both pass the check.
     */
    private final Object lock = new Object();

    // Listener for app lifecycle
    private final AppLifecycle.Listener lifecycleListener = new AppLifecycle.Listener() {
        @Override public void onForeground() {
            GameSessionLogger.this.onForeground();
        }

        @Override public void onBackground() {
            GameSessionLogger.this.onBackground();
        }

        @Override public void onNetflixUiVisible() {
            GameSessionLogger.this.onNetflixUiVisible();
        }

        @Override public void onNetflixUiHidden() {
            GameSessionLogger.this.onNetflixUiHidden();
        }
    };

    // Listener for game start/stop notifications
    private final GameStateMonitor.Listener sessionListener = new GameStateMonitor.Listener() {
        // Unlike the lifecycle paths, these callbacks do not check profile activation or
        // foreground state before starting or stopping.
        @Override public void onGameStarted() {
            startGameLogging("gameState");
        }
        @Override public void onGameStopped() {
            stopGameLogging("gameState");
        }
    };

    /**
     * The handler and both listener registrations are set up first, then the initial start check,
     * the first heartbeat and an initial AppStateChanged event.
     */
    public GameSessionLogger(@NonNull AgentRepository serviceProvider, @NonNull GameplayTracker session, @NonNull SessionTracker tracker)
    {
        this.gameSession = session;
        this.sessionTracker = tracker;
        this.handler = new Handler(serviceProvider.getHandlerThread().getLooper());

        this.appLifecycle = serviceProvider.getAppLifecycle();
        this.appLifecycle.addListener(lifecycleListener);
        this.gameState = serviceProvider.getGameState();
        this.gameState.addListener(sessionListener);
        this.userAgent = serviceProvider.getService(UserAgent.class);

        boolean activated = userAgent.isCurrentProfileActivated();
        boolean inForeground = appLifecycle.isInForeground();
        Log.debug("nf_gameSession_logging", "User signed in: %b, app in foreground: %b", activated, inForeground);

        // The initial start needs an activated profile and a foregrounded app. Otherwise a later
        // listener callback or updateGameState must start it.
        if (activated && inForeground) {
            startGameLogging("reportInitState");
        }

        // Runs the first heartbeat at once; in the background sendHeartbeat neither logs nor
        // reschedules, so the loop waits until onForeground posts it again.
        handler.post(heartbeatRunnable);

        // Reports the current state with none as the previous state, since no transition has been
        // seen yet.
        Logger.INSTANCE.logEvent(new AppStateChanged(appLifecycle.isInForeground()?AppStateType.foregrounded:AppStateType.backgrounded, AppStateType.none, session.getSessionId(),null, null));
}

    public final String getSessionId() {
        return this.gameSession.getSessionId();
    }

    /**
     * With no activated profile, it stops any running logging and always resets the session.
     * Otherwise it starts logging if the app is foregrounded and idle, then resets only when both
     * player ids exist and differ: previous p1 and current p2 resets, previous null and current p2
     * does not.
     */
    public final void updateGameState(@Nullable PlayerAccessEvent playerAccessEvent) {
        boolean activated = userAgent.isCurrentProfileActivated();
        boolean inForeground = appLifecycle.isInForeground();
        Log.debug("nf_gameSession_logging", "updateGameState playerAccessEvent userSignedIn: %s, appInForeground: %s", activated, inForeground);

        if (!activated) {
            if (gameInProgress.get()) {
                stopGameLogging("updateGameState:: SignedOut use case");
            }
            gameSession.resetSession("profile change");
            return;
        }
        if (inForeground && !gameInProgress.get()) {
            startGameLogging("updateGameState:: SignedIn use case");
        }

        //user switches profile/signs in
        if (playerAccessEvent != null) {
            // Maps a missing PlayerAccessInfo or player id to null, so the comparison below is
            // skipped instead of dereferencing null.
            String prevProfile = Optional.ofNullable(playerAccessEvent.getPrevious()).map(PlayerAccessInfo::getPlayerId).orElse(null);
            String currentProfile = Optional.ofNullable(playerAccessEvent.getCurrent()).map(PlayerAccessInfo::getPlayerId).orElse(null);
            if (prevProfile != null && currentProfile != null && !prevProfile.equals(currentProfile)) {
                gameSession.resetSession("profile change");
            }
        }
    }
//Handlers
    //Mark gameInProgress. Start session.
    private void startGameLogging(@NonNull final String caller) {
        synchronized (lock) {
            //Already running
            if (gameInProgress.get()) {
                Log.debug("nf_gameSession_logging","%s:: setGameStarted called but game already in progress",caller);
                return;
            }

            //Set true and log
            gameInProgress.set(true);
            Log.debug("nf_gameSession_logging","%s:: Game started for logging purpose...",caller);

            // Session start comes before the tracker notice, both under the lock, so a concurrent
            // stop cannot run between them.
            gameSession.start();
	        sessionTracker.onGameStarted();
        }
    }
//Mark gameInProgress False. Stop session
    private void stopGameLogging(@NonNull final String caller) {
        synchronized (lock) {
            //Already stopped
            if (!gameInProgress.get()) {
                Log.debug("nf_gameSession_logging","%s:: setGameStopped called but game not in progress",caller);
                return;
            }

            //Set false and log
            gameInProgress.set(false);
            Log.debug("nf_gameSession_logging","%s:: Game stopped for logging purpose...",caller);
            gameSession.stop();
        }
    }

    /**
     * Marks engagement active and logs the background-to-foreground event before the start check,
     * so both happen even without an activated profile.
     */
    void onForeground() {
        boolean activated = userAgent.isCurrentProfileActivated();
        boolean inForeground = appLifecycle.isInForeground();
        Log.debug("nf_gameSession_logging", "AppStateChanged:: background -> foreground userSignedIn: %s, inForeground: %s", activated, inForeground);
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        Logger.INSTANCE.logEvent(new AppStateChanged(AppStateType.foregrounded,AppStateType.backgrounded,gameSession.getSessionId(),null, null));

        // Schedules the next heartbeat one full interval out. If two copies end up queued, the
        // first to run removes the other and posts only one.
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);

        if (inForeground && activated && !gameInProgress.get()) {
            startGameLogging("onForeground");
        }
    }
    /**
     * Stops logging only when the app is really backgrounded and the profile is activated. The
     * engagement and event logging below run either way. The heartbeat is not cancelled here: its
     * next run sees the background state and stops rescheduling.
     */
    void onBackground() {
        boolean activated = userAgent.isCurrentProfileActivated();
        boolean inForeground = appLifecycle.isInForeground();
        Log.debug("nf_gameSession_logging", "AppStateChanged:: foreground -> background userSignedIn: %s, inForeground: %s", activated, inForeground);

        if (!inForeground && activated && gameInProgress.get()) {
            stopGameLogging("onBackground");
        }

        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        Logger.INSTANCE.logEvent(new AppStateChanged(AppStateType.backgrounded,AppStateType.foregrounded,gameSession.getSessionId(),null, null));
    }
    /**
     * Stops logging while the Netflix UI is shown with an activated profile; foreground state is
     * not checked.
     */
    void onNetflixUiVisible() {
        boolean activated = userAgent.isCurrentProfileActivated();
        Log.debug("nf_gameSession_logging", "onNetflixUiVisible userSignedIn: %s", activated);

        if (activated && gameInProgress.get()) {
            stopGameLogging("onNetflixUiVisible");
        }

    }

    /**
     * gameInProg is read only for the debug line; the start condition reads the flag again.
     */
    void onNetflixUiHidden() {
        boolean activated = userAgent.isCurrentProfileActivated();
        boolean inForeground = appLifecycle.isInForeground();
        boolean gameInProg = gameInProgress.get();
        Log.debug("nf_gameSession_logging", "onNetflixUiHidden: userSignedIn: %s, appInForeground: %s, gameInProgress: %b", activated, inForeground,gameInProg);

        if (activated && inForeground && !gameInProgress.get()) {
            startGameLogging("onNetflixUiHidden");
        }
    }

    // Logs a heartbeat and reschedules itself while the app is in the foreground
    private void sendHeartbeat() {
        // Drops any other queued copy, so at most one heartbeat stays pending after this run.
        handler.removeCallbacks(heartbeatRunnable); // Prevent duplicate scheduling
        if (appLifecycle.isInForeground()) {
            Logger.INSTANCE.logEvent(new AppHeartbeat());
            gameSession.heartbeat();
            handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
        }
    }
}
