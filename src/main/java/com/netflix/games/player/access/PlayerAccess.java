/*
 * Tracks a player's access state. EventHandler listeners can be added and removed, and observe
 * returns a Flow of CheckAccessState. Suspend functions fetch or refresh access info, read a token
 * and verify a parental gate. show, which takes an Activity and optionally a Location, returns a
 * result synchronously, as getTransferInfo does.
 */
package com.netflix.games.player.access;

import android.app.Activity;

import com.netflix.games.NetflixResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface PlayerAccess {
    void addListener(@NotNull EventHandler EventHandler);

    void clear();

    Object fetchAccessInfo(@NotNull Continuation<? super CheckAccessState> continuation);

    /**
     * Unlike fetchAccessInfo, which completes with a bare CheckAccessState, this method takes a
     * forceRefresh flag and wraps PlayerAccessInfo in a result.
     */
    Object getAccessInfo(boolean forceRefresh, @NotNull Continuation<? super NetflixResult<PlayerAccessInfo>> continuation);

    Object getToken(@NotNull Continuation<? super NetflixResult<String>> continuation);

    @NotNull
    NetflixResult<PlayerTransferInfo> getTransferInfo();

    @NotNull
    Flow<CheckAccessState> observe();

    Object refresh(@NotNull Continuation<? super Unit> continuation);

    void removeListener(@NotNull EventHandler EventHandler);

    @NotNull
    NetflixResult<Unit> show(@NotNull Activity activity);

    @NotNull
    NetflixResult<Unit> show(@NotNull Activity activity, @NotNull Location location);

    Object verifyParentalGate(@NotNull Continuation<? super NetflixResult<ParentalGateResult>> continuation);
}
