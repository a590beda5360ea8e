/*
 * Turns the reply to an SSO token renewal request into either a new token or an error Status for
 * an AuthCallback. handleResponse checks the renewSsoToken typename. A renewed token goes to
 * onSsoToken, while a not-renewed reason or an unexpected reply becomes a Status passed to
 * onStatus. Each call ends in exactly one of these two callbacks unless it throws.
 */
package app.auth

import app.media.SSOTokenNotRenewedType
import app.media.SSOTokenRenewedType
import app.ngp.RenewSsoTokenData
import com.netflix.mediaclient.android.app.CommonStatus
import app.status.ErrorStatus
import app.status.StatusResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TokenRequester(
    val repository: GraphQLRepository,
    val token: String,
    val callback: AuthCallback,
) {
    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    fun startRequest() {
        CoroutineScope(Dispatchers.b()).launch {
        }
    }

    fun handleResponse(response: RenewSsoTokenData?) {
        val status: StatusResult
        val typeName = response?.renewSsoToken?.typename
        if (typeName == SSOTokenRenewedType.descriptor.typename) {
            val ssoToken = response?.renewSsoToken?.renewed?.token
            // Throws a NullPointerException if the renewed reply has no token, so onSsoToken never
            // receives null.
            ssoToken!!
            // The token itself is kept out of the log
            val logString = StringDecoder.decode("")
            Log.debug(StringDecoder.decode(""), logString)
            callback.onSsoToken(ssoToken)
            return
        } else if (typeName == SSOTokenNotRenewedType.descriptor.typename) {
            // A missing reason becomes an empty string before matching. A reason that equals
            // neither decoded value maps to SSO_TOKEN_RENEW_FAILED.
            val reason = response?.renewSsoToken?.notRenewed?.reason?.value ?: ""
            status = when (reason) {
                StringDecoder.decode("") -> ErrorStatus(StatusCode.SSO_TOKEN_RENEW_REJECTED)
                StringDecoder.decode("") -> ErrorStatus(StatusCode.SSO_TOKEN_RENEW_DENIED)
                else -> ErrorStatus(StatusCode.SSO_TOKEN_RENEW_FAILED)
            }
            val logString = StringDecoder.decode("") + status
            Log.debug(StringDecoder.decode(""), logString)
        } else {
            Log.error(StringDecoder.decode(""), StringDecoder.decode("") + response + StringDecoder.decode(""))
            // A null response or any other typename yields SSO_TOKEN_RENEW_ERROR.
            status = CommonStatus.SSO_TOKEN_RENEW_ERROR
        }

        callback.onStatus(status)
    }
}
