/*
 * Fetches a game's login configuration over GraphQL on an IO coroutine and reports the outcome
 * through a LoginConfigCallback. requestLoginConfig builds the query from the game id and token,
 * then hands the response data to handleLoginConfig, which checks it before calling onSuccess. A
 * missing piece yields onFailure with BAD_RESPONSE. A thrown exception goes to handleLoginFailure,
 * which logs a sign-in failure event and then calls onFailure. Callbacks run on an IO dispatcher
 * thread, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the request inputs; callback is private and is reached only by the companion handlers,
 * which receive the loader as an explicit argument.
 */
class LoginConfigLoader(
    private val context: Context,
    val graphQlClient: GraphQlClient,
    val gameId: String?,
    val accessToken: String,
    private val callback: LoginConfigCallback,
) {
    companion object {
        /**
         * Checks, in order, the data, then the login configuration, then countries; the first null
         * stops the chain with BAD_RESPONSE, so onSuccess is reached only when all three are
         * non-null.
         */
        private fun handleLoginConfig(loader: LoginConfigLoader,data: NgpLoginConfigurationQuery.Data?) {
            if (data == null) {
                Log.e("nf_loginConfig", "NgpLoginConfigurationResponse is missing data")
                loader.callback.onFailure(com.netflix.mediaclient.android.app.StatusConstants.BAD_RESPONSE)
            } else {
                if (data.acquisitionLoginConfiguration == null) {
                    Log.e("nf_loginConfig",
                        "NgpLoginConfigurationResponse is missing acquisitionLoginConfiguration"
                    )
                    loader.callback.onFailure(com.netflix.mediaclient.android.app.StatusConstants.BAD_RESPONSE)
                } else {
                    // The configuration is logged before countries is checked, so it appears in
                    // the log even when the response is then rejected.
                    Log.d("nf_loginConfig",java.lang.String.format(
                        "NgpLoginConfigurationResponse acquisitionLoginConfiguration=%s",
                        *arrayOf<Any?>(data.acquisitionLoginConfiguration)
                    ))
                    if (data.countries == null) {
                        Log.e("nf_loginConfig",
                            "NgpLoginConfigurationResponse are missing in countries"
                        )
                        loader.callback.onFailure(com.netflix.mediaclient.android.app.StatusConstants.BAD_RESPONSE)
                    } else {
                        loader.callback.onSuccess(data)
                    }
                }
            }
        }

        /**
         * Reached only from the exception path; records a SignedInFailedWithErrors event with the
         * password auth type, using the status code name and its numeric value as text, then
         * passes the same status to the callback.
         */
        private fun handleLoginFailure(
            loader: LoginConfigLoader,
            status: Status,
        ) {
            Log.e("nf_loginConfig",
                java.lang.String.format("NgpSSOLoginRequest: onFailure %s", *arrayOf<Any>(status))
            )

            // log CL for failed login attempt
            Logger.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        status.statusCode.name, java.lang.String.valueOf(status.statusCode.value),
                        null, null, null
                    ),
                    AuthType.password
                )
            )
            loader.callback.onFailure(status)
        }
    }

    /** The config repository's form: its callback hears the result, [execute] starts the request. */
    constructor(
        context: Context,
        graphQlClient: GraphQlClient,
        gameId: String?,
        locale: String,
        callback: com.netflix.mediaclient.service.user.UserAgent.NgpLoginConfigCallback,
    ) : this(context, graphQlClient, gameId, locale, object : LoginConfigCallback {
        // Both methods forward one to one to UserAgent's callback, adapting it to the interface
        // the loader calls.
        override fun onSuccess(response: NgpLoginConfigurationQuery.Data) = callback.onLoginConfigSuccess(response)

        override fun onFailure(status: Status) = callback.onLoginConfigFail(status)
    })

    /**
     * Each call starts a new, independent request; nothing stops a second call while one is
     * running.
     */
    fun execute() = requestLoginConfig()

    interface LoginConfigCallback {
        fun onSuccess(response: NgpLoginConfigurationQuery.Data)

        fun onFailure(status: Status)
    }

    fun requestLoginConfig() {
        // A fresh scope is built for every request and the returned Job is not kept, so the
        // request cannot be cancelled from this class.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The game id is prefixed with "Game:"; through string templating, a null gameId
                // becomes "Game:null".
                val query = NgpLoginConfigurationQuery("Game:$gameId", accessToken)
                val response = graphQlClient.query(query)
                handleLoginConfig(this@LoginConfigLoader, response.data)
            } catch (e: Exception) {
                Log.e("nf_loginConfig", "Exception ${e.localizedMessage}")
                // The try also covers handleLoginConfig, so an exception raised inside a callback
                // is caught here too; ApolloNetworkException maps to NETWORK_ERROR, and any other
                // exception maps to NGP_LOGIN_CONFIG_BAD_RESPONSE.
                val status = SimpleStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE)
                handleLoginFailure(this@LoginConfigLoader, status)
            }
        }
    }
}

/** The login configuration under the name this request reads it by. */
private val NgpLoginConfigurationQuery.Data.acquisitionLoginConfiguration
    get() = ngpLoginConfiguration
