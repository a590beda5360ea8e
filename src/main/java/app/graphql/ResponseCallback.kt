/*
 * Resumes a suspended coroutine from the request's listener callbacks. A response with a body
 * becomes a built GraphQlResponse, while a missing body or an IOException becomes a failure.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okio.BufferedSource
import transport.AchievementStateConverter
import transport.GraphQlResponse

class ResponseCallback(
    private val continuation: CancellableContinuation<GraphQlResponse>,
) : NetflixApolloMslVolleyRequest.ResponseListener {

    override fun onResponse(
        statusCode: Int,
        headers: List<AchievementStateConverter>,
        bodySource: BufferedSource?,
    ) {

        // A missing body counts as a failure even when a status code came back, and that code is
        // kept in the message.
        if (bodySource == null) {
            continuation.resumeWith(
                Result.failure(NullPointerException("bodySource was null, statusCode = $statusCode"))
            )
        } else {
            continuation.resumeWith(
                Result.success(GraphQlResponse.Builder(statusCode).body(bodySource).headers(headers).build())
            )
        }
    }

    override fun onFailure(ex: IOException) {
        // Callers receive the IOException as the cause of a failures.AchievementStateConverter,
        // not the raw exception.
        continuation.resumeWith(
            Result.failure(
                failures.AchievementStateConverter(
                    "Failed to execute GraphQL http network request",
                    ex
                )
            )
        )
    }
}
