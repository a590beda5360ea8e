/*
 * Runs the login configuration query once through the fetcher's repository and passes the result
 * to LoginConfigFetcher.onLoginConfigLoaded, which picks the success or error callback. Any
 * exception is handled instead: it is logged, mapped to an ErrorStatus, recorded as a
 * signed-in-failure analytics event and passed to the fetcher's statusListener.onError. The log
 * text comes from companion labels set when the class loads.
 */
package app.auth

import app.error.ConfigException
import app.ngp.NgpLoginConfigurationQuery
import app.result.GraphQLResult
import app.status.ErrorStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data

class LoginConfigFetchJob(
    private val fetcher: LoginConfigFetcher
) {
    companion object {
        lateinit var logTag: String
        lateinit var errorPrefix: String
        lateinit var statusPrefix: String
        lateinit var illegalStateMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(flag: Boolean) {
            if (flag) {
                initStrings(false)
            }
            val logTagDecoded = AuthResult.decodeString("")
            logTag = logTagDecoded
            errorPrefix = AuthResult.decodeString("")
            statusPrefix = AuthResult.decodeString("")
            illegalStateMessage = AuthResult.decodeString("")
        }
    }

    /**
     * A suspend function, launched inside a coroutine by LoginConfigFetcher.fetch.
     */
    suspend fun run() {
        try {
            // If the repository returns anything other than a GraphQLResult, this cast throws and
            // the catch below reports LOGIN_CONFIG_REQUEST_FAILED.
            val response: GraphQLResult<*> =
                fetcher.repository.query(NgpLoginConfigurationQuery()) as GraphQLResult<*>
            LoginConfigFetcher.onLoginConfigLoaded(fetcher, response.data as Data?)
        } catch (exception: Exception) {
            Log.error(logTag, "$errorPrefix${exception.localizedMessage}")
            // Only ConfigException maps to CONFIG_ERROR; every other exception, including a failed
            // cast, becomes LOGIN_CONFIG_REQUEST_FAILED.
            val statusCode =
                if (exception is ConfigException) StatusCode.CONFIG_ERROR else StatusCode.LOGIN_CONFIG_REQUEST_FAILED
            val errorStatus = ErrorStatus(statusCode)
            Log.error(logTag, "$statusPrefix$errorStatus")
            // The event carries the code's numeric value and its name, leaves three detail fields
            // null, and always tags the attempt as password auth.
            Logger.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        errorStatus.statusCode.value.toString(),
                        errorStatus.statusCode.name,
                        null,
                        null,
                        null
                    ),
                    AuthType.password
                )
            )
            // The listener is notified only after both log lines and the analytics event.
            fetcher.statusListener.onError(errorStatus)
        }
    }
}
