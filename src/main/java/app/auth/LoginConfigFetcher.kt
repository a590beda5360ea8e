/*
 * Starts a background fetch of the login configuration and turns the query data into a listener
 * outcome. fetch wraps this instance in a LoginConfigFetchJob and launches its run. The job reads
 * repository and statusListener back from this instance and calls onLoginConfigLoaded with the
 * data. Success needs both a login configuration and a countries list; every other shape of data
 * ends in LOGIN_CONFIG_UNAVAILABLE.
 */
package app.auth

import android.content.Context
import ui.NetflixGraphQLRepository
import app.status.AppStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserLoginListener
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginConfigFetcher(
    context: Context,
    repo: NetflixGraphQLRepository,
    listener: UserLoginListener
) {
    companion object {
        const val version = 0x00000000

        /**
         * Each missing-piece branch only picks a log tag and message, so null data, a null
         * configuration and null countries all share the single error path at the bottom.
         */
        fun onLoginConfigLoaded(
            instance: LoginConfigFetcher,
            data: Data?
        ) {
            val tag: String
            val message: String

            if (data == null) {
                tag = AuthResult.decodeString("")
                message = ""
            } else {
                val config = data.ngpLoginConfiguration
                if (config == null) {
                    tag = AuthResult.decodeString("")
                    message = ""
                } else {
                    // The configuration is logged before countries is checked, so it appears in
                    // the log even when the call ends in an error.
                    val builder = StringBuilder("")
                    builder.append(AuthResult.decodeString(""))
                    builder.append(data.ngpLoginConfiguration)
                    Log.info(AuthResult.decodeString(""), builder.toString())
                    if (data.countries != null) {
                        // The whole data object goes to onSuccess, not only the configuration, and
                        // the return skips the error path.
                        instance.statusListener.onSuccess(data)
                        return
                    }
                    tag = AuthResult.decodeString("")
                    message = ""
                }
            }

            Log.error(tag, AuthResult.decodeString(message))
            val status: AppStatus = CommonStatus.LOGIN_CONFIG_UNAVAILABLE
            instance.statusListener.onError(status)
        }
    }

    val repository: GraphQLRepository
    val statusListener: LoginCallback

    init {
        repository = repo
        statusListener = listener
    }

    fun fetch() {
        // Each call builds a new scope and job, so repeated calls start separate queries; nothing
        // here cancels them.
        val scope = CoroutineScope(Dispatchers.b())
        val job = LoginConfigFetchJob(this)
        scope.launch { job.run() }
    }
}
