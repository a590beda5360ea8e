/*
 * Submits signup registration data as a GraphQL mutation on a background coroutine and reports the
 * outcome through a Callback rather than a return value. Control runs start or submit, then launch
 * on Dispatchers.IO, then execute, then handleResponse; an exception during that sequence goes to
 * handleFailure instead. Both callback methods are invoked on the IO dispatcher's thread, so a
 * caller that touches the UI must switch threads itself. A successful submit also stores a
 * logged-in flag in preferences before onSuccess runs.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector as NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NgpSignupRegistrationSubmitRequest(
    context: Context,
    client: GraphQLClient,
    name: String,
    inputFields: NGPSignupRegistrationInputFields,
    mode: String,
    enabled: Boolean,
    callback: Callback,
) {
    /**
     * Every failure path shown here passes null as signupFlowState to onFailure, and onSuccess
     * receives a non-null state.
     */
    interface Callback {
        fun onSuccess(signupFlowState: SignupFlowState?)
        fun onFailure(status: Status, signupFlowState: SignupFlowState?)
    }

    private val context = context
    val client = client
    val name = name
    val inputFields = inputFields
    val mode = mode
    val enabled = enabled
    private val callback = callback

    /** The registration workflow's name for [submit]. */
    fun start() = submit()

    /**
     * Returns immediately. Each call builds a new scope and fires a separate request, and nothing
     * is returned that could be awaited or cancelled.
     */
    fun submit() {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            try {
                // The argument order is name, inputFields, enabled, mode, which differs from the
                // constructor, where mode comes before enabled.
                val mutation = NgpSignupRegistrationSubmitMutation(name, inputFields, enabled, mode)
                val response =
                    client.execute(
                        mutation,
                    )
                // response.data may be null, and handleResponse treats that as missing data.
                NgpSignupRegistrationSubmitRequest.handleResponse(this@NgpSignupRegistrationSubmitRequest, response.data)
            } catch (e: Exception) {
                Log.e(
                    "nf_signupRegistrationSubmit",
                    "Exception ${e.localizedMessage}"
                )
                // This is the default for any exception, including one thrown from inside
                // handleResponse or the callback. Only ApolloNetworkException is narrowed to
                // NETWORK_ERROR below.
                var status =
                    com.netflix.mediaclient.StatusCode.NGP_REGISTRATION_SUBMIT_BAD_RESPONSE
                if (e is ApolloNetworkException) {
                    status = com.netflix.mediaclient.StatusCode.NETWORK_ERROR
                }
                NgpSignupRegistrationSubmitRequest.handleFailure(
                    this@NgpSignupRegistrationSubmitRequest, com.netflix.mediaclient.android.app.NetflixStatus(status), null
                )
            }
        }
    }

    companion object {
        /**
         * Fails with REGISTRATION_MISSING_DATA when the data is null, when the override forces
         * failure, or when signupFlowState is absent. None of these paths goes through
         * handleFailure, so no analytics event is logged for them.
         */
        fun handleResponse(
            request: NgpSignupRegistrationSubmitRequest,
            result: NgpSignupRegistrationSubmitMutation.Data?
        ) {
            if (result == null || com.netflix.mediaclient.service.user.overrides.UserOverrides.shouldFailRegistrationSubmit(
                    request.context
                )
            ) {
                Log.e(
                    "nf_signupRegistrationSubmit",
                    "NgpSignupRegistrationSubmitMutation is missing data"
                )
                request.callback.onFailure(
                    com.netflix.mediaclient.android.app.CommonStatus.REGISTRATION_MISSING_DATA,
                    null
                )
                return
            }
            val signupFlowState: SignupFlowState? = result.ngpSignupRegistrationSubmit?.signupFlowState
            if (signupFlowState == null) {
                Log.e(
                    "nf_signupRegistrationSubmit",
                    "ngpSignupRegistrationSubmit is missing"
                )
                request.callback.onFailure(
                    com.netflix.mediaclient.android.app.CommonStatus.REGISTRATION_MISSING_DATA,
                    null
                )
            } else {
                // The flag is written before onSuccess so that code reacting to the callback
                // already sees the user as logged in.
                val entry = "nf_user_status_loggedin"
                com.netflix.mediaclient.util.PreferenceUtils.putBooleanPref(
                    request.context,
                    entry, true
                )
                Log.i(
                    "nf_signupRegistrationSubmit",
                    "ngpSignupRegistrationSubmit signupFlowState:$signupFlowState"
                )
                request.callback.onSuccess(signupFlowState)
            }
        }

        /**
         * Logs an identity ErrorOccurred analytics event tagged with the current play session id
         * and SDK type, then notifies the callback.
         */
        fun handleFailure(
            request: NgpSignupRegistrationSubmitRequest,
            status: Status,
            signupFlowState: SignupFlowState?
        ) {
            Log.e(
                "nf_signupRegistrationSubmit",
                "ngpSignupRegistrationSubmit: onFailure $status"
            )
            val playSessionId = NetflixPlatformProvider.gamePlaySessionId
            val sdkType = NetflixPlatformProvider.gameSdkType
            // The code's enum name and its numeric value as a string are the only details filled
            // in. For NETWORK_ERROR that gives the name "NETWORK_ERROR" and its value rendered as
            // text.
            val errorDetails =
                ErrorDetails(status.getStatusCode().name, status.getStatusCode().getValue().toString(), null, null, null)
            val errorEvent =
                ErrorOccurred(null, ErrorType.identity, null, errorDetails, playSessionId, sdkType, null)
            Logger.logEvent(errorEvent)
            // The signupFlowState parameter is not forwarded, so the callback always receives null
            // here.
            request.callback.onFailure(status, null)
        }
    }
}
