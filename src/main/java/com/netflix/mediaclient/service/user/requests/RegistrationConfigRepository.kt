/*
 * Fetches the sign-up registration configuration by running a GraphQL mutation on a background
 * coroutine and reports the outcome through a callback. fetch, which execute simply forwards to,
 * can first clear a stored temporary profile id. It then builds the mutation from the current
 * registration context and hands the response data to onRegistrationData. Thrown exceptions go to
 * onRegistrationFailure, which also logs an ErrorOccurred analytics event. Callbacks run on an IO
 * dispatcher thread, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.RegistrationContextProvider
import com.netflix.mediaclient.service.user.UserManager as UserRepository
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressiveRequestListener as NgpSignupInitInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The callback is held for the object's whole life; each fetch starts an independent request, so
 * overlapping calls each report separately to the same callback.
 */
class RegistrationConfigRepository(
    val context: Context,
    val apolloClient: GraphQLClient,
    private val callback: RegistrationConfigCallback
) {

    companion object {
        private const val LOG_TAG = "nf_signupRegistrationConfig"
    }

    /**
     * A fetch ends in onSuccess or onFailure; if onSuccess throws, the catch in fetch turns that
     * into an onFailure call as well.
     */
    interface RegistrationConfigCallback {
        fun onSuccess(data: NgpRegistrationConfigurationMutation.Data)
        fun onFailure(status: Status)
    }

    /** The config repository's form: its callback hears the result, [execute] starts the request. */
    constructor(
        context: Context,
        apolloClient: GraphQLClient,
        callback: com.netflix.mediaclient.service.user.UserAgent.NgpRegistrationConfigCallback,
    ) : this(context, apolloClient, object : RegistrationConfigCallback {
        // This adapts the UserAgent callback so both constructors share the same reporting path.
        override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) = callback.onRegistrationConfigSuccess(data)

        override fun onFailure(status: Status) = callback.onRegistrationConfigFail(status)
    })

    fun execute(clearQuickLoginTokenParams: Boolean, request: UserRepository) = fetch(clearQuickLoginTokenParams, request)

    fun fetch(
        clearQuickLoginTokenParams: Boolean,
        request: UserRepository
    ) {
        // A fresh scope is created per call and no Job is kept, so the method returns at once and
        // the request cannot be cancelled from here.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Removal happens before the request, so the temporary profile id is gone even if
                // the call then fails.
                if (clearQuickLoginTokenParams) {
                    request.preferences().remove("TEMP_PROFILE_ID")
                }
                // This value may be null; the same value feeds both the optional locale and the
                // mutation's second argument.
                val registerContext =
                    RegistrationContextProvider.from(context).registrationContext().value()

                // presentIfNotNull turns a null context into Optional.Absent, so the locale field
                // is omitted rather than sent as null.
                val registrationConfig =
                    NgpRegistrationConfigurationMutation(
                        NgpSignupInitInput(
                            locale = Optional.presentIfNotNull(registerContext)
                        ),
                        registerContext
                    )

                val response = apolloClient.execute(registrationConfig)
                // Null data is handled in onRegistrationData; GraphQL errors listed in the
                // response are not inspected here.
                onRegistrationData(response.data)
            } catch (e: Exception) {
                Log.error(LOG_TAG, "Exception " + e.localizedMessage)
                // Any exception other than ApolloNetworkException, including one thrown by the
                // callback, reports NGP_SIGNUP_INIT_BAD_RESPONSE; network errors report
                // NETWORK_ERROR.
                val statusCode = StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE

                onRegistrationFailure(
                    NetflixStatus(
                        if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else statusCode
                    )
                )
            }
        }
    }

    private fun onRegistrationData(data: NgpRegistrationConfigurationMutation.Data?) {
        callback.let {
            // Missing data and a missing ngpSignupInit both report MISSING_DATA directly, which
            // skips the analytics event that onRegistrationFailure logs.
            if (data == null) {
                Log.error(LOG_TAG, "NgpRegistrationConfiguration is missing data")
                it.onFailure(CommonStatus.MISSING_DATA)
                return
            }

            val registrationConfig = data.ngpSignupInit
            if (registrationConfig == null) {
                Log.error(LOG_TAG, "NgpRegistrationConfigurationResponse is missing ngpSignupInit")
                it.onFailure(CommonStatus.MISSING_DATA)
                return
            }

            Log.debug(LOG_TAG, "NgpRegistrationConfiguration ngpSignupInit=$registrationConfig")
            // The whole Data object is passed on, not just ngpSignupInit, which is only checked
            // for presence.
            it.onSuccess(data)
        }
    }

    private fun onRegistrationFailure(status: Status) {
        callback.let {
            Log.error(LOG_TAG, "NgpRegistrationConfiguration: onFailure $status")
            // The event records the status code's enum name and its numeric value as a string,
            // tagged as an identity error with the current game play session id and SDK type.
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        null,
                        null,
                        null,
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null,
                )
            )
            it.onFailure(status)
        }
    }
}
