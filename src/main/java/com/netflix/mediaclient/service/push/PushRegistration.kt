/*
 * Registers a push token with the server over GraphQL and reports the outcome through a Callback.
 * register builds the mutation from the token, the two version strings and PushConfig device
 * details, runs it on an IO coroutine and hands the data to handleRegisterResponse, which picks
 * onSuccess or onFailure; any thrown exception goes through reportFailure instead. The callback
 * therefore runs on an IO dispatcher thread, not on the caller's thread.
 */
package com.netflix.mediaclient.service.push

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.fcm.FcmInfo
import com.netflix.games.messaging.push.PushConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles push registration by sending a GraphQL request and reporting the result to the callback
 */
class PushRegistration(
    private val token: String,
    private val context: Context,
    private val graphQl: GraphQLClient,
    private val config: PushConfig,
    private val callback: Callback
) {

    /**
     * Read once at construction from the context, so the version sent stays fixed for the life of
     * this object.
     */
    val appVersion: String = com.netflix.mediaclient.util.AppInfoUtils.getAppVersion(context)

    val sdkVersion: String = "1.10.0"

    companion object {
        private const val TAG = "nf_push_register"
    }

    fun register() {
        // A fresh scope is created on each call and nothing here keeps or cancels it, so register
        // returns immediately and the result arrives only through the callback.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = RegisterPushMutation(token,
                    appVersion,
                    sdkVersion,
                    FcmInfo.pushProvider(),
                    config.appId(),
                    config.packageName(),
                    config.deviceModel(),
                    config.osVersion())
                val response = graphQl.execute(request)
                handleRegisterResponse(response.a() as RegisterPushMutation.Data)
            } catch (e: Exception) {
                // An Apollo network failure maps to NETWORK_ERROR; any other exception, including
                // a failed cast of the execute result, maps to PUSH_FAILED_TO_REGISTER_TOKEN.
                val statusCode = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN
                reportFailure(SimpleStatus(statusCode))
            }
        }
    }

    private fun handleRegisterResponse(response: RegisterPushMutation.Data) {
        val infoList = response.registerPush().infos()

        if (infoList == null) {
            Log.log(TAG, "pushResponse missing infos")
            callback.onFailure(com.netflix.mediaclient.android.app.CommonStatus.PUSH_REGISTER_FAILED)
            return
        }

        // Only the first info entry decides the result: an empty list, a null first entry, or a
        // first entry whose success is false or null all end in PUSH_REGISTER_FAILED.
        if (infoList.isNotEmpty() && infoList[0]?.success() == true) {
            callback.onSuccess()
        } else {
            Log.log(TAG, "response infoList is not successful")

            val status = com.netflix.mediaclient.android.app.CommonStatus.PUSH_REGISTER_FAILED
            Log.log(TAG, "registerPushConsent: onFailure $status")
            callback.onFailure(status)
        }
    }

    private fun reportFailure(status: Status) {
        Log.log(TAG, "registerPushConsent: onFailure $status")

        callback.onFailure(status)
    }

    interface Callback {
        fun onSuccess()

        fun onFailure(status: Status)
    }

}
