/*
 * Bridges the platform's callback-based token calls to suspending code. Each callback logs through
 * the service and resumes the waiting continuation with either a success or a ServerError built
 * from the status. RevokeTokenCallback reuses the registration behaviour unchanged.
 */
package com.netflix.games.messaging.notifications

import com.netflix.games.Outcome
import com.netflix.games.messaging.api.NotificationsService.RegistrationError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.messaging.MessagingTokenCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a token registration with its outcome. */
internal open class RegisterTokenCallback(
    private val service: NotificationsServiceImpl,
    private val continuation: Continuation<Outcome<Unit, RegistrationError>>,
) : MessagingTokenCallback {
    override fun onSuccess() {
        service.logDebug("token request succeeded")
        continuation.resume(Outcome.Success(Unit))
    }

    override fun onFailure(status: Status) {
        service.logError("token request failed: ${status.getStatusCode()}")
        // The failure carries the numeric value of the status code and the status message.
        continuation.resume(Outcome.Failure(RegistrationError.ServerError(status.getStatusCode().getValue(), status.getMessage())))
    }
}

/** Resumes a token revocation with its outcome. */
internal class RevokeTokenCallback(
    service: NotificationsServiceImpl,
    continuation: Continuation<Outcome<Unit, RegistrationError>>,
) : RegisterTokenCallback(service, continuation)
