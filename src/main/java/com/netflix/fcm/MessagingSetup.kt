/*
 * The two default methods only forward to validateSetup and fetchToken, so implementers supply
 * just the four abstract ones.
 */
package com.netflix.fcm

import android.content.Context
import com.netflix.games.internal.OperationResult

/**
 * The push messaging client (Firebase) as the messaging onboarding uses it: the host's messaging
 * service setup checked, the client initialized with the game's credentials, and the push token.
 */
interface MessagingSetup {
    fun validateSetup(context: Context): OperationResult<Unit>

    fun isInitialized(): Boolean

    /**
     * Suspends, so it must be called from a coroutine, and the token comes back wrapped in an
     * OperationResult.
     */
    suspend fun fetchToken(): OperationResult<String>

    fun initialize(context: Context, firebaseCredentials: FirebaseCredentials?): OperationResult<Unit>

    // The onboarding agent's names for the setup check and the token request.
    fun preInitialize(context: Context): OperationResult<Unit> = validateSetup(context)

    suspend fun requestToken(): OperationResult<String> = fetchToken()
}
