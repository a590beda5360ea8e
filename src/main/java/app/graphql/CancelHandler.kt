/*
 * Cancels the wrapped request whenever it is invoked as a (Throwable?) -> Unit cancellation
 * callback, ignoring any cause passed in.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest

internal class CancelHandler(
    private val request: NetflixApolloMslVolleyRequest,
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        onCancel(p1)
    }

    fun onCancel(e: Throwable?) {
        request.cancelRequest()
    }
}
