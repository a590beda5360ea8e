/*
 * Turns initialization listener callbacks into a resumed coroutine: the waiting continuation gets
 * back a status whether initialization succeeds or fails.
 */
package playeraccess

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.netflix.mediaclient.android.app.CommonStatus
import useragent.InitializationListener

class InitCallback(private val continuation: Continuation<Status>) : InitializationListener {
    override fun onInitializationFailed(status: Status) {
        Log.d("nf_AccessServiceImpl", "onInitializationFailed")
        // The failure status is passed through unchanged, so the caller gets a result instead of
        // an exception.
        continuation.resume(status)
    }

    override fun onInitialized(userAgent: UserAgent) {
        Log.d("nf_AccessServiceImpl", "onInitialized")
        // The user agent is not passed on; the caller receives only OK.
        continuation.resume(CommonStatus.OK)
    }
}
