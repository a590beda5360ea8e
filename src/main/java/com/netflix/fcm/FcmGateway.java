/*
 * Initialize and register each take a Context and return an OperationResult of Unit. fetchToken
 * suspends and completes with an OperationResult of String. Of all the parameters, only the
 * credentials argument lacks a non-null marker.
 */
package com.netflix.fcm;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FcmGateway {
    boolean isEnabled();
    @NotNull
    com.netflix.games.internal.OperationResult<Unit> initialize(@NotNull Context context, FirebaseCredentials firebaseCredentials);
    @NotNull
    com.netflix.games.internal.OperationResult<Unit> register(@NotNull Context context);
    Object fetchToken(@NotNull Continuation<? super com.netflix.games.internal.OperationResult<String>> continuation);
}
