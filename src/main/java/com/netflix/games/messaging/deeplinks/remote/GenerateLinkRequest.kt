/*
 * Runs the link generation mutation for one profile and request id and turns the answer into an
 * ApiResult holding a URL or an error. generateLink executes the mutation and passes the
 * union-typed field to toUrlResult, which branches on __typename. Apollo exceptions are mapped to
 * error codes, and every failure path is logged under one tag. isMalformedUrl lets the metrics
 * code recognise the malformed-URL failure by its message text.
 */
package com.netflix.games.messaging.deeplinks.remote

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.ApiResult
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGenerateLinkMutation as GenerateLinkQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ClearCacheRequest as GenerateLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.LinkError as NgpLinksError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinksPayloadSizeLimitExceededErrorType as NgpLinksPayloadLimitExceeded
import com.netflix.games.messaging.deeplinks.remote.GenerateLinkSuccessType as NgpLinksSuccess
import com.netflix.nfgsdk.internal.graphql.impl.extensionsOf
import java.net.MalformedURLException
import java.net.URL

internal class GenerateLinkRequest(
    private val client: GraphQlClient,
    private val profileGuid: String,
    private val requestId: String,
    private val payload: String?
) {

    suspend fun generateLink(): ApiResult<URL> {
        // Declared outside the try so the catch can still attach the response extensions when
        // execute returned but dataOrThrow threw.
        var response: ApolloResponse<GenerateLinkQuery.Data>? = null
        return try {
            // presentIfNotNull leaves the payload absent from the input when it is null, rather
            // than sending an explicit null.
            response = client.execute(
                GenerateLinkQuery(
                    GenerateLinkInput(Optional.presentIfNotNull(payload))
                ),
                profileId = profileGuid,
                clientRequestId = requestId
            )
            ApiResult(toUrlResult(response.dataOrThrow().ngpLinks_generateLink), response.extensionsOf())
        } catch (e: ApolloException) {
            // Network failures get -7 and every other Apollo failure gets -1. Exceptions that are
            // not ApolloException are not caught here and reach the caller.
            val code = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            Log.error(
                "nf_deeplinks_generateLink",
                "${ErrorCodes.getErrorString(code)} error ${e.localizedMessage}"
            )
            // Extensions are null when execute itself threw, since response was never assigned.
            ApiResult(
                apiError = NetflixResult.withError(code = code, message = e.localizedMessage),
                extensions = response?.extensionsOf()
            )
        }
    }

    companion object {

        /**
         * The payload-size-limit branch returns -9002, which logCreateDeepLinkEnded reports as
         * DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT. Every other failure returns -1, including a
         * null field and an unmatched __typename.
         */
        @Suppress("MaxLineLength")
        private fun toUrlResult(data: GenerateLinkQuery.NgpLinksGenerateLink?): NetflixResult<URL> = if (data == null) {
            @Suppress("MaxLineLength")
            NetflixResult.withError<URL>(
                -1,
                "Empty response from server"
            )
                .apply { Log.error("nf_deeplinks_generateLink", "Empty response from server on NgpLinks_generateLink") }
        } else when (data.__typename) {
            // A failed URL parse returns a non-null error from the inner try. So the Elvis
            // fallback runs only when the link or its url is missing.
            NgpLinksSuccess.type.name -> data.onNGPLinks_GenerateLinkSuccess?.link?.url?.let {
                try {
                    NetflixResult.withData(URL(it))
                } catch (e: MalformedURLException) {
                    // This prefix must stay identical to the one isMalformedUrl checks. For url
                    // "abc" the message is "Success response has malformed URL abc", which the
                    // metrics map to DEEP_LINK_GENERATION_MALFORMED_URL.
                    val message = "Success response has malformed URL $it"
                    Log.error("nf_deeplinks_generateLink", message)
                    NetflixResult.withError(-1, message)
                }
            } ?: "Success response missing URL".let { message ->
                Log.error("nf_deeplinks_generateLink", "Success response missing URL on NgpLinks_generateLink")
                NetflixResult.withError(-1, message)
            }
            // The server's developerMessage is used when present, otherwise a fixed text; both
            // paths return -9002.
            NgpLinksPayloadLimitExceeded.type.name -> data.onNGPLinks_PayloadSizeLimitExceededError?.developerMessage?.let { message ->
                Log.error("nf_deeplinks_generateLink", message)
                NetflixResult.withError(-9002, message)
            } ?: "Payload size limit exceeded".let { message ->
                Log.error("nf_deeplinks_generateLink", message)
                NetflixResult.withError(-9002, message)
            }
            NgpLinksError.type.name -> data.onNGPLinks_LinkError?.developerMessage?.let { message ->
                Log.error("nf_deeplinks_generateLink", message)
                NetflixResult.withError(-1, message)
            } ?: "Unknown error generating shareable link".let { message ->
                Log.error("nf_deeplinks_generateLink", message)
                NetflixResult.withError(-1, message)
            }
            else -> "Unknown response type: ${data.__typename}"
                .let {
                    // Any __typename not matched above ends here with -1, and the message names
                    // it.
                    Log.error("nf_deeplinks_generateLink", it)
                    NetflixResult.withError(-1, it)
                }
        }

        /**
         * True only for messages built in the MalformedURLException branch. Other -1 errors, and
         * errors with a null message, give false.
         */
        val Error.isMalformedUrl: Boolean
            get() = message?.startsWith("Success response has malformed URL ") == true
    }
}
