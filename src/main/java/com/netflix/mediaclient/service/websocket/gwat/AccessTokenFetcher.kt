/*
 * Requests a gaming websocket access token by sending a GraphQL mutation built from the stored
 * passport, then turns the reply into an AccessTokenResult. The reply is a union, so the code
 * picks the branch by its __typename and then reads the matching fragment. Failure reasons from
 * the server map to specific status codes. Missing data, unknown types and Apollo exceptions are
 * returned as Failure values rather than thrown, so callers branch on the result type. execute
 * simply delegates to fetch, so both take the same path.
 */
package com.netflix.mediaclient.service.websocket.gwat

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.net.volley.request.VolleyPriority as RequestPriority
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation as CreateGamingWebSocketAccessTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenFailure as NGPCreateGamingWebSocketAccessTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.type.GamingWebSocketAccessTokenSuccessType as NGPCreateGamingWebSocketAccessTokenSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType

/**
 * The client and passport are fixed per instance and never change, so every call sends the same
 * mutation.
 */
class AccessTokenFetcher(
    private val client: GraphQLClient,
    private val passport: String
) {
     /** The websocket's auth token request's name for [fetch]. */
     suspend fun execute(): AccessTokenResult = fetch()

     /**
      * Suspends while the client runs the mutation at NORMAL priority, then maps each shape of the
      * reply to exactly one Success or Failure.
      */
     suspend fun fetch(): AccessTokenResult {
        return try {
            val networkResponse = client.execute(
                CreateGamingWebSocketAccessTokenMutation(passport),
                RequestPriority.NORMAL
            )
            val response: ApolloResponse<CreateGamingWebSocketAccessTokenMutation.Data> = networkResponse
            // The safe call makes both a null data block and a null token field land in the
            // UNKNOWN "network response null" case.
            val accessToken = response.data?.ngpCreateGamingWebSocketAccessToken

            if (accessToken == null) {
                AccessTokenResult.Failure(
                    statusCode = StatusCode.UNKNOWN,
                    errorMessage = "network response null"
                )
            } else when (accessToken.__typename) {
                // The server answers with either the success or the failure member of the union
                NGPCreateGamingWebSocketAccessTokenSuccess.type.name -> {
                    // A success __typename whose success fragment is null counts as
                    // INTERNAL_ERROR, not UNKNOWN, because the type said a success was present.
                    when (val success = accessToken.onNGPCreateGamingWebSocketAccessTokenSuccess) {
                        null -> {
                            AccessTokenResult.Failure(
                                statusCode = StatusCode.INTERNAL_ERROR,
                                errorMessage = "response onNGPCreateGamingWebSocketAccessTokenSuccess null"
                            )
                        }
                        else -> {
                            AccessTokenResult.Success(
                                gwat = success.gamingWebSocketAccessToken,
                                nonce = success.nonceB64
                            )
                        }
                    }
                }

                // Mirrors the success branch: a failure __typename with a null failure fragment
                // also becomes INTERNAL_ERROR.
                NGPCreateGamingWebSocketAccessTokenFailure.type.name -> {
                    when (val failure = accessToken.onNGPCreateGamingWebSocketAccessTokenFailure) {
                        null -> {
                            AccessTokenResult.Failure(
                                statusCode = StatusCode.INTERNAL_ERROR,
                                errorMessage = "response onNGPCreateGamingWebSocketAccessTokenFailure null"
                            )
                        }
                        else -> {
                            // Each known reason gets its own status code; for example
                            // PASSPORT_INVALID yields WEBSOCKET_GWAT_INVALID_PASSPORT. Any other
                            // reason falls to the else case as UNKNOWN, with the reason put into
                            // the message.
                            when (failure.reason) {
                                RequestResourceLocationType.PASSPORT_INVALID -> {
                                    AccessTokenResult.Failure(
                                        statusCode = StatusCode.WEBSOCKET_GWAT_INVALID_PASSPORT,
                                        errorMessage = "gwat request with invalid credentials"
                                    )
                                }
                                RequestResourceLocationType.UNEXPECTED_INTERNAL_FAILURE -> {
                                    AccessTokenResult.Failure(
                                        statusCode = StatusCode.INTERNAL_ERROR,
                                        errorMessage = "gwat failure at server"
                                    )
                                }
                                RequestResourceLocationType.FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN -> {
                                    AccessTokenResult.Failure(
                                        statusCode = StatusCode.WEBSOCKET_GWAT_FAILED_TO_CREATE,
                                        errorMessage = "gwat creation failure"
                                    )
                                }
                                else -> {
                                    AccessTokenResult.Failure(
                                        statusCode = StatusCode.UNKNOWN,
                                        errorMessage = "gwat failure unknown error code ${failure.reason}"
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {
                    // A __typename that matches neither union member yields UNKNOWN.
                    AccessTokenResult.Failure(
                        statusCode = StatusCode.UNKNOWN,
                        errorMessage = "GraphQl response unknown type"
                    )
                }
            }
        } catch (e: ApolloException) {
            // An ApolloNetworkException maps to NETWORK_ERROR and any other ApolloException to
            // INTERNAL_ERROR. Exceptions outside ApolloException are not caught and leave fetch.
            AccessTokenResult.Failure(
                statusCode = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR,
                errorMessage = "gwat exception ${e.message}"
            )
        }
    }
}
