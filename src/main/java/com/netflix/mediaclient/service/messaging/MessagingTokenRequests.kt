/*
 * Two GraphQL mutations for push tokens. One registers a token together with the app and SDK
 * versions, the easy-mode flag and four notification settings; the other revokes a token. Both run
 * on the IO dispatcher and report through the callback: onSuccess when every returned info reports
 * success, onFailure with a status code otherwise.
 */
package com.netflix.mediaclient.service.messaging

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.fcm.MessagingFlags
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.core.NotificationSettings
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.AppInfo
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Hears how a push token request ended. */
interface MessagingTokenCallback {
    fun onSuccess()

    fun onFailure(status: Status)
}

/**
 * Registers the push token, with the notification settings the player has, for the signed-in player.
 */
internal class RegisterMessagingTokenRequest(
    private val token: String,
    private val context: Context,
    private val repository: GraphQLRepository,
    private val settings: NotificationSettings,
    private val callback: MessagingTokenCallback,
) {
    fun execute() {
        // Each call uses a new scope on the IO dispatcher, so execute returns at once and the
        // callback runs on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = repository.mutate(
                    RegisterPushConsentMutation(
                        token, AppInfo.getVersionName(context), NetflixGames.SDK_VERSION, MessagingFlags.isEasyModeEnabled(),
                        settings.isAlertEnabled, settings.isBadgeEnabled, settings.isSoundEnabled, settings.isVibrateEnabled,
                    )
                )
                // Missing data or a missing infos list counts as failure, and one info that is
                // null or unsuccessful fails the whole request. For example, infos [success, null]
                // fails, while an empty list passes, because all() is true when there are no
                // items.
                val success = response.data?.registerPushConsent?.infos?.all { it?.success == true } == true
                if (success) callback.onSuccess() else callback.onFailure(NetflixStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN))
            } catch (e: Exception) {
                // Only an Apollo network failure becomes NETWORK_ERROR; any other exception gives
                // PUSH_FAILED_TO_REGISTER_TOKEN.
                callback.onFailure(NetflixStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN))
            }
        }
    }
}

/** Revokes the push token for the signed-in player. */
internal class RevokeMessagingTokenRequest(
    private val token: String,
    private val repository: GraphQLRepository,
    private val callback: MessagingTokenCallback,
) {
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = repository.mutate(NgpRevokePushConsentMutation(token))
                // Same rule as registration: every returned info must report success.
                val success = response.data?.revokePushConsent?.infos?.all { it?.success == true } == true
                if (success) callback.onSuccess() else callback.onFailure(NetflixStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN))
            } catch (e: Exception) {
                // Same mapping as registration, but with PUSH_FAILED_TO_REVOKE_TOKEN as the
                // non-network code.
                callback.onFailure(NetflixStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN))
            }
        }
    }
}
