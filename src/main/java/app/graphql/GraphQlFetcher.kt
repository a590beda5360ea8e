/*
 * Runs a ConfigUpdateTask as a suspending call. It wraps the task in a request whose
 * ResponseCallback resumes the coroutine, queues that request on the sender, and registers a
 * CancelHandler so cancelling the coroutine cancels the request.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import engine.NetworkEngine
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import requests.DataRequestSender
import requests.DataRequestSenderImpl
import transport.ConfigUpdateTask
import transport.GraphQlResponse

class GraphQlFetcher(val sender: DataRequestSender) : NetworkEngine {

    override suspend fun execute(request: ConfigUpdateTask): GraphQlResponse =
        suspendCancellableCoroutine { continuation ->
            val responseCallback = ResponseCallback(continuation)
            val netflixApolloMslVolleyRequest = NetflixApolloMslVolleyRequest(request, responseCallback)
            // sender must be a DataRequestSenderImpl here. If the queue refuses the request, the
            // continuation fails at once with an IOException.
            if (!(sender as DataRequestSenderImpl).addToQueue(netflixApolloMslVolleyRequest)) {
                responseCallback.onFailure(IOException("Could not add to queue, likely sending when profile not ready?"))
            }
            continuation.invokeOnCancellation(CancelHandler(netflixApolloMslVolleyRequest))
        }
}
