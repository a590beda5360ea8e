/*
 * Sets up Firebase messaging on its own named Firebase app, "NetflixGamesFirebase". initialize
 * builds the app from credentials and sets the initialized flag. fetchToken refuses to run until
 * that flag is set, then suspends on the token Task, which TokenCompleteListener completes.
 * validateSetup is separate: it checks the services declared in the manifest for competing
 * FirebaseMessagingService subclasses. Results come back as OperationResult values carrying
 * StatusCode codes.
 */
package com.netflix.fcm

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.netflix.games.internal.OperationResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseServiceImpl : MessagingSetup {
    companion object {
        private const val TAG = "nf_FirebaseServiceImpl"
    }

    /**
     * Set by the first successful initialize and never cleared; fetchToken checks it before
     * touching Firebase.
     */
    private var initialized: Boolean = false

    override fun validateSetup(context: Context): OperationResult<Unit> {
        try {
            // Each declared service class is loaded, and the base FirebaseMessagingService itself
            // is excluded, so only subclasses from the app count. A load failure falls into the
            // catch below and counts as success.
            @Suppress("DEPRECATION") val services = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SERVICES)?.services
                ?.map { Class.forName(it.name) }
                ?.filter { it.name != FirebaseMessagingService::class.java.name }
                ?.filter { FirebaseMessagingService::class.java.isAssignableFrom(it) }
                ?: emptyList()

            val ngpService = services.filter { NgpMessagingService::class.java.isAssignableFrom(it) }
            // For example, [NgpMessagingService] passes, while [NgpMessagingService, OtherService]
            // fails and lists OtherService. An empty list also fails, with an empty name list.
            if (ngpService.size == 1 && services.size == 1) {
                Log.debug(TAG, "NGP Messaging service properly configured.")
                return OperationResult.success(Unit)
            }

            val duplicateServiceNames = services
                .filterNot { NgpMessagingService::class.java.isAssignableFrom(it) }
                .joinToString(",") { it.name }

            return OperationResult.failure(
                StatusCode.NOTIFICATION_DUPLICATE_FIREBASE_MESSAGING_SERVICE,
                "Conflicting FirebaseMessagingService setup(s) detected ($duplicateServiceNames). " +
                        "Remove the conflicts to allow proper messaging onboarding."
            )
        } catch (e: Exception) {
            // If we have any problems validating Firebase setup, assume it is ok
            Log.warn(TAG, e, "Exception thrown while verifying Firebase setup. Assuming setup is correct.")
        }

        return OperationResult.success(Unit)
    }

    override fun isInitialized(): Boolean {
        return initialized
    }

    override suspend fun fetchToken(): OperationResult<String> {
        if (!initialized) {
            Log.debug(TAG, "Token refresh disabled.")
            return OperationResult.failure(StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED)
        }

        // Suspends until TokenCompleteListener resumes it, or until the catch below resumes it
        // with a failure result.
        return suspendCancellableCoroutine { continuation ->
            try {
                // getInstance throws IllegalStateException when no app with this name exists,
                // which leads to the GET_TOKEN_ERROR result.
                FirebaseApp.getInstance("NetflixGamesFirebase").get(FirebaseMessaging::class.java).getToken()
                    .addOnCompleteListener(TokenCompleteListener(continuation))
            } catch (e: IllegalStateException) {
                Log.info(TAG, e, "Error fetching FCM token")
                continuation.resumeWith(
                    Result.success(
                        OperationResult.failure(
                            StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR,
                            null,
                            e
                        )
                    )
                )
            }

        }
    }


    override fun initialize(context: Context, firebaseCredentials: FirebaseCredentials?): OperationResult<Unit> {
        // Missing credentials fail before Firebase is touched, and the flag keeps its current
        // value.
        if (firebaseCredentials == null) {
            return OperationResult.failure(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND)
        }

        Log.debug(TAG, "Starting Firebase initialization...")

        return try {
            // Firebase throws IllegalStateException if an app with this name already exists. A
            // second call therefore returns a failure, while initialized stays true from the first
            // call.
            FirebaseApp.initializeApp(
                context, FirebaseOptions
                    .Builder()
                    .setApiKey(firebaseCredentials.apiKey)
                    .setApplicationId(firebaseCredentials.applicationId)
                    .setProjectId(firebaseCredentials.projectId)
                    .setGcmSenderId(firebaseCredentials.gcmSenderId)
                    .build(),
                "NetflixGamesFirebase"
            )
            initialized = true
            Log.debug(TAG, "Firebase initialized")
            OperationResult.success(Unit)
        } catch (e: IllegalStateException) {
            OperationResult.failure(
                StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED,
                null,
                e
            )
        }
    }

}
