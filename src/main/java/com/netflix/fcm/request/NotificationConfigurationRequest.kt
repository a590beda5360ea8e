/*
 * Fetches the current game's Firebase messaging credentials with a GraphQL query and turns the
 * reply into a GamesResult. fetch sends the query and hands the response to process, which
 * branches on the typename of the returned config. Exceptions from either step go through codeFor,
 * giving NETWORK_ERROR for Apollo network failures and INTERNAL_ERROR otherwise. Every failure
 * passes through failure, which logs it and builds the failed result.
 */
package com.netflix.fcm.request

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.fcm.FirebaseCredentials
import com.netflix.games.internal.GamesResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery

internal class NotificationConfigurationRequest(private val client: GraphQlClient) {
    private val query = NotificationsConfigurationQuery()

    suspend fun fetch(): GamesResult<FirebaseCredentials> {
        val response =
            try {
                client.query(query)
            } catch (exception: Exception) {
                // Returning from the catch ends fetch early, so a failed query never reaches
                // process. A null exception message becomes the text "null".
                return ErrorMapper.failure(exception.codeFor(), exception.message.toString(), exception)
            }
        return try {
            // Exceptions thrown while reading the response are caught here too and become failed
            // results.
            response.process()
        } catch (exception: Exception) {
            ErrorMapper.failure(exception.codeFor(), exception.message.toString(), exception)
        }
    }

    private fun ApolloResponse<NotificationsConfigurationQuery.Data>.process(): GamesResult<FirebaseCredentials> {
        val config = data?.ngpCurrentGameNotificationsConfiguration?.firebaseConfig
        // A typename of NGPMessaging_FirebaseConfig with its fragment present gives success. The
        // not-found type gives NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND with the server's
        // message. Anything else, including null when data or config is missing, gives
        // INTERNAL_ERROR.
        return when (val type = config?.__typename) {
            "NGPMessaging_FirebaseConfig" ->
                config?.onNGPMessaging_FirebaseConfig?.let { firebaseConfig ->
                    GamesResult.success(
                        FirebaseCredentials(
                            apiKey = firebaseConfig.clientInfo.currentApiKey,
                            applicationId = firebaseConfig.clientInfo.mobileSdkAppId,
                            gcmSenderId = firebaseConfig.projectInfo.projectNumber,
                            projectId = firebaseConfig.projectInfo.projectId,
                        ),
                    )
                }
                    ?: ErrorMapper.failure(StatusCode.INTERNAL_ERROR, "NotificationsConfigurationQuery firebase config is null")
            "NGPMessaging_FirebaseConfigNotFoundError" ->
                ErrorMapper.failure(
                    StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                    config?.onNGPMessaging_FirebaseConfigNotFoundError?.message.toString(),
                )
            else -> ErrorMapper.failure(StatusCode.INTERNAL_ERROR, "NotificationsConfigurationQuery returned unknown type: $type")
        }
    }

    private fun Exception.codeFor(): StatusCode =
        when (this) {
            is ApolloNetworkException -> StatusCode.NETWORK_ERROR
            else -> StatusCode.INTERNAL_ERROR
        }

    companion object ErrorMapper {
        /**
         * Logs at error level when a cause is given and at info level otherwise, then returns a
         * failed result with the same code and message.
         */
        private fun failure(
            code: StatusCode,
            message: String,
            cause: Exception? = null,
        ): GamesResult<FirebaseCredentials> {
            if (cause != null) {
                Log.error("nf_NotificationConfigurationRequest", cause, message)
            } else {
                Log.info("nf_NotificationConfigurationRequest", message)
            }
            return GamesResult.failure(code, message)
        }
    }
}
