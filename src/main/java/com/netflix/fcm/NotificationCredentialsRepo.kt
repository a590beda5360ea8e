/*
 * Supplies Firebase notification credentials, preferring a JSON copy cached in shared preferences
 * and falling back to a GraphQL fetch. getCredentials starts the local read and the remote fetch
 * at the same time. It awaits the local result first and awaits the remote one only if the local
 * read gave no value. The remote fetch writes any credentials it gets back to the same preference
 * key, so later calls can be served locally. Each call reports its outcome (local, remote or not
 * found) to the ClLogger as a PushCredentialsRequested event and returns the credentials or null.
 */
package com.netflix.fcm

import android.content.Context

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushCredentialsRequestedStatus
import com.netflix.cl.model.event.discrete.PushCredentialsRequested
import com.netflix.fcm.request.NotificationConfigurationRequest as FirebaseCredentialsFetcher
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Outcome
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.GsonProvider as JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQLClient

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class NotificationCredentialsRepo(
    private val context: Context,
    private val client: GraphQLClient,
    private val logger: ClLogger,
) {
    /**
     * A missing or empty preference and JSON that fails to parse all give the same NOT_FOUND
     * error, so callers cannot tell these cases apart.
     */
    private fun readLocalCredentials(): Outcome<FirebaseCredentials?> =
        try {
            val localStrCreds =
                PreferenceUtils.getStringPref(
                    context,
                    SHARED_PREFS_NAME,
                    null,
                )
            if (!localStrCreds.isNullOrEmpty()) {
                val localCreds =
                    JsonUtils
                        .getGson()
                        .fromJson(localStrCreds, FirebaseCredentials::class.java)
                Outcome.success(localCreds)
            } else {
                Outcome.error(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND, "Firebase credentials not found in local storage")
            }
        } catch (e: Exception) {
            // Any exception thrown while reading or parsing is swallowed here and becomes the
            // NOT_FOUND error.
            Outcome.error(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND, "Firebase credentials not found in local storage")
        }

    /**
     * Returns the fetcher's Outcome unchanged. The cache is written only when that Outcome holds a
     * value, so a failed fetch leaves any earlier cached JSON in place.
     */
    private suspend fun fetchAndStoreCredentials(): Outcome<FirebaseCredentials?> =
        with(FirebaseCredentialsFetcher(client).fetch()) {
            getValue()?.let { credentials ->
                val jsonCredentials =
                    JsonUtils
                        .getGson()
                        .toJson(credentials)
                PreferenceUtils.putStringPref(context, SHARED_PREFS_NAME, jsonCredentials)
                Log.d(TAG, "Saved notification credentials to local storage")
            }
            // Inside with, this is the fetch Outcome, which becomes the function's result.
            this
        }

    /** The messaging onboarding's name for [getCredentials]. */
    suspend fun fetchCredentials(): FirebaseCredentials? = getCredentials()

    suspend fun getCredentials(): FirebaseCredentials? {
        var credentialsResult: Outcome<FirebaseCredentials?> =
            Outcome.error(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND, "Firebase credentials not found")
        // coroutineScope returns only after both children finish, so even on a local hit this call
        // still waits for the remote fetch, which refreshes the cache.
        coroutineScope {
            val localCredentialsDeferred = async { readLocalCredentials() }
            val remoteCredentialsDeferred = async { fetchAndStoreCredentials() }

            Log.d(TAG, "Awaiting credentials from local storage.")
            val localCredentials = localCredentialsDeferred.await()
            credentialsResult = localCredentials
            // On a local hit the remote Deferred is never awaited and its result is not used here.
            if (localCredentials.getValue() != null) {
                Log.d(TAG, "Using notification credentials from local storage.")
                logger.logEvent(
                    PushCredentialsRequested(
                        null,
                        PushCredentialsRequestedStatus.local,
                    ),
                )
            } else {
                Log.d(TAG, "Awaiting credentials from server")
                val remoteCredentials = remoteCredentialsDeferred.await()
                // The remote result replaces the local one, so when both miss, the status logged
                // below is the remote status.
                credentialsResult = remoteCredentials
                if (remoteCredentials.getValue() != null) {
                    Log.d(TAG, "Using notification credentials from server.")
                    logger.logEvent(
                        PushCredentialsRequested(
                            null,
                            PushCredentialsRequestedStatus.remote,
                        ),
                    )
                }
            }
        }
        credentialsResult.getValue()?.let {
            Log.d(TAG, "Returning notification credentials")
            return it
        }
        // A null value with a non-error status returns null without logging a notFound event.
        if (credentialsResult.getStatus().isError()) {
            val error = credentialsResult.getStatus()
            Log.e(TAG, "Get notification credentials error $error")
            val errorDetails =
                ErrorDetails(
                    error.getMessage(),
                    error.getStatusCode().name,
                    false,
                    null,
                    null,
                )
            logger.logEvent(
                PushCredentialsRequested(
                    errorDetails,
                    PushCredentialsRequestedStatus.notFound,
                ),
            )
        }

        // Reached on every miss.
        return null
    }

    companion object {
        private const val TAG = "nf_NotificationCredentialsRepo"

        // Preference key under which the credentials JSON is cached
        private const val SHARED_PREFS_NAME = "notifications_config_v2"
    }
}
