/*
 * Runs the account-upgrade GraphQL mutation on an IO coroutine and reports the outcome to a
 * Listener, which is either passed in or, in the secondary constructor, wraps a UserAgent
 * callback. fetch builds the input from the registration context value and executes the mutation
 * through the executor. handleData then checks the response data and its ngpAccountUpgrade field
 * before calling onData. Any exception is turned into a NetflixStatus and sent through
 * handleFailure. Listener methods run on the IO dispatcher thread, not on the caller's thread, and
 * each call starts a fresh request with no caching between calls.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.RegistrationContextProvider
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as OperationExecutor
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressiveRequestListener as NgpAccountUpgradeInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AccountUpgradeConfigRequest(
        val context: Context,
        val executor: OperationExecutor,
        private val listener: Listener
) {
    /** The config repository's form: its callback hears the result, [execute] starts the request. */
    constructor(
        context: Context,
        executor: OperationExecutor,
        callback: com.netflix.mediaclient.service.user.UserAgent.NgpAccountUpgradeConfigCallback,
    ) : this(context, executor, object : Listener {
        override fun onData(data: NgpAccountUpgradeMutation.Data) = callback.onAccountUpgradeConfigSuccess(data)

        override fun onError(status: Status) = callback.onAccountUpgradeConfigFail(status)
    })

    /**
     * Returns once the coroutine is launched; the result arrives later through the listener.
     */
    fun execute() = fetch()

    /**
     * Each fetch ends in onData or onError; an exception thrown from onData inside the try is also
     * caught by fetch and reported through onError.
     */
    interface Listener {
        fun onData(data: NgpAccountUpgradeMutation.Data)
        fun onError(status: Status)
    }

    fun fetch() {
        // Each call creates a new scope on the IO dispatcher, so network work stays off the
        // caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The flow is localized in the app's UI language, sent in the options and as the locale.
                val deviceType = RegistrationContextProvider.from(context).registrationContext().value()

                // presentIfNotNull gives Absent for a null value, so the locale field is then left
                // out of the input rather than sent as null.
                val input = NgpAccountUpgradeInput(locale = Optional.presentIfNotNull(deviceType))
                // The same registration context value is also passed as the mutation's second
                // argument.
                val request = NgpAccountUpgradeMutation(input, deviceType)

                val response = executor.execute(request)
                // data can be null when the server returns no payload; handleData turns that into
                // MISSING_RESPONSE_DATA.
                val data = response.data

                handleData(data)
            } catch (e: Exception) {
                Log.error(TAG, "Exception ${e.localizedMessage}")
                // ApolloNetworkException maps to NETWORK_ERROR; every other exception, including
                // parse failures, maps to NGP_SIGNUP_INIT_BAD_RESPONSE.
                val status = when (e) {
                    is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                    else -> StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE
                }
                handleFailure(NetflixStatus(status))
            }
        }
    }

    /**
     * Validation happens in two steps: first the whole data, then the nested upgrade field, each
     * with its own status.
     */
    private fun handleData(data: NgpAccountUpgradeMutation.Data?) {
        if (data == null) {
            Log.error(TAG, "NgpAccountUpgradeConfigurationMutation is missing data")
            listener.onError(CommonStatus.MISSING_RESPONSE_DATA)
            return
        }

        val accountUpgradeConfig = data.ngpAccountUpgrade
        if (accountUpgradeConfig == null) {
            Log.error(TAG, "NgpAccountUpgradeConfigurationMutation is missing ngpSignupInit")
            listener.onError(CommonStatus.MISSING_SIGNUP_INIT)
            return
        }

        Log.debug(TAG, "NgpAccountUpgradeConfigurationMutation accountUpgradeConfig=$accountUpgradeConfig")
        // The listener receives the whole data object, not only the nested field checked above.
        listener.onData(data)
    }

    private fun handleFailure(status: Status) {
        Log.error(TAG, "NgpAccountUpgradeConfigurationMutation: onFailure $status")
        listener.onError(status)
    }

    companion object {
        private const val TAG = "nf_signupAccountUpgradeConfig"
    }
}
