/*
 * Sends a GraphQL mutation that turns a guest signup into a registered guest and reports the
 * outcome through a Callback. sendMutation launches the request on an IO coroutine and passes any
 * returned data to handleResponse. Thrown exceptions go to reportFailure, which logs an
 * ErrorOccurred event before calling onFailure. On success a logged-in preference is written and
 * onSuccess receives the signup flow state. The isMemberState extension on the empty companion
 * lets callers test a returned state for an active membership.
 */
package com.netflix.mediaclient.service.user.ngp

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as Statuses
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAccount
import com.netflix.mediaclient.util.PreferenceUtils as UserStatusPrefs
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation as SignupMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.apollographql.apollo.exception.ApolloNetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignupGuest2RegisteredGuest(
    private val context: Context,
    val repository: GraphQLRepository,
    val guid: String,
    val inputFields: NGPSignupRegistrationInputFields,
    val flowId: String,
    private val callback: Callback
) {
    /** The guest-to-registered-guest workflow's name for [sendMutation]. */
    fun start() = sendMutation()

    fun sendMutation() {
        // Each call builds a fresh IO-dispatched scope and returns at once, so the callback
        // methods run on a background thread rather than the caller's.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                // The mutation is built inside the try, so a failure while building or sending it
                // also reaches the catch below.
                val mutation = SignupMutation(
                    flowKey = guid,
                    fields = inputFields,
                    locale = flowId
                )
                val response = repository.mutate(
                    mutation, withUserTokens = true
                )
                // handleResponse runs inside the same try, so an exception thrown from it or from
                // a callback is also reported as a failure.
                handleResponse(response.data)

            } catch (e: Exception) {
                Log.d(
                    "nf_guest2registeredGuest", "Exception ${e.localizedMessage}")
                val baseStatus = StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_BAD_RESPONSE
                // Only an ApolloNetworkException maps to NETWORK_ERROR; any other exception
                // becomes the bad-response code.
                val status = if (e is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    baseStatus
                }
                // No flow state exists after an exception, so null is passed.
                reportFailure(NetflixStatus(status), null)
            }
        }
    }

    private fun reportFailure(
        status: Status, signupFlowState: SignupFlowState?
    ) {
        Log.d("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation: onFailure ${status}")
        // Records the failure as an identity error carrying the status code's name and numeric
        // value, tagged with the current game play session id and SDK type.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(
                    status.statusCode.name,
                    status.statusCode.value.toString(),
                    null, null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
        callback.onFailure(status, signupFlowState)
    }

    private fun handleResponse(data: SignupMutation.Data?) {
        // The safe-call chain yields null if the data or any field along the path is null.
        val signupFlowState = data?.ngpNonRegisteredGuestToRegisteredGuest?.signupFlowState
        when {
            // Cases are checked in order. These two failure paths call the callback directly, so
            // unlike reportFailure they log no ErrorOccurred event.
            data == null || UserAccount.isLoggedIn(context) -> {
                Log.d("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation is missing data")
                callback.onFailure(Statuses.MISSING_DATA, null)
            }
            signupFlowState == null -> {
                Log.d("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation is missing")
                callback.onFailure(Statuses.MISSING_DATA, null)
            }
            else -> {
                // The preference is written before onSuccess so it is already set when the
                // callback runs.
                UserStatusPrefs.putBoolean(context, "nf_user_status_loggedin", true)
                Log.i("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation signupFlowState:${signupFlowState}")
                callback.onSuccess(signupFlowState)
            }
        }
    }

    /**
     * The empty companion exists only as a receiver for extension functions such as isMemberState.
     */
    companion object

    /**
     * Every failure path in this class passes a null flow state to onFailure.
     */
    interface Callback {
        fun onSuccess(signupFlowState: SignupFlowState?)
        fun onFailure(status: Status, signupFlowState: SignupFlowState?)
    }
}

/** Whether the signup flow has reached an account with an active membership. */
fun SignupGuest2RegisteredGuest.Companion.isMemberState(state: SignupFlowState?): Boolean =
    state?.mode?.modeFields?.onNGPSignupMembershipActiveMode?.account?.isNonMember == false
