/*
 * Switches the active gamer profile by sending a SwitchProfileMutation through the GraphQL client
 * and turning the reply into a ProfileSwitchResult. The mutation is built once per instance from
 * the profile id, the token and the current play session id, so every switchProfile call reuses
 * it. The reply is told apart by its type name: a success carrying a non-empty player id yields OK
 * with a ProfileInfo. A reported error, an empty player id, any other reply and any thrown
 * exception all go through errorResult, which logs an ErrorOccurred event and returns a result
 * with no profile.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SwitchProfileMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileError
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileSuccess

class ProfileSwitcher(
    private val gamerProfileId: String,
    accessToken: String?,
    private val graphQlClient: GraphQlClient,
) {
    /**
     * Value equality over all three fields is written out by hand; hashCode folds the same fields
     * with the multiplier 31, so equal instances hash alike.
     */
    class ProfileInfo(
        val gamerProfileId: String,
        val accessToken: String,
        val playerId: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileInfo) return false

            if (gamerProfileId != other.gamerProfileId) return false
            if (accessToken != other.accessToken) return false
            if (playerId != other.playerId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = gamerProfileId.hashCode()
            result = 31 * result + accessToken.hashCode()
            result = 31 * result + playerId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProfileInfo {gamerProfileId=$gamerProfileId, accessToken=$accessToken, playerId:$playerId}"
        }
    }

    /**
     * profileInfo is non-null only on a successful switch; localizedMessage is set only on error
     * results whose status carries a message.
     */
    data class ProfileSwitchResult(
        val status: Status,
        val profileInfo: ProfileInfo?,
        val localizedMessage: String? = null
    )

    companion object {
        /**
         * Every failure path ends here; ErrorDetails takes the numeric code as text first and the
         * code name second, the reverse of the order the login loader uses.
         */
        private fun errorResult(status: Status): ProfileSwitchResult {
            val errorEvent = ErrorOccurred(
                null,
                ErrorType.profile,
                null,
                ErrorDetails(
                    java.lang.String.valueOf(status.statusCode.value),
                    status.statusCode.name,
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
            Logger.logEvent(errorEvent)
            return ProfileSwitchResult(
                status, null,
                if (status.hasMessage()) status.message else null
            )
        }
    }

    /**
     * Built at construction, so the play session id is captured then rather than at the time of
     * the call; a null token is sent as an empty string.
     */
    private val mutation = SwitchProfileMutation(gamerProfileId, accessToken ?: "", NetflixPlatformProvider.gamePlaySessionId)

    suspend fun switchProfile(): ProfileSwitchResult {
        try {
            val result = graphQlClient.mutate(mutation, profileId = gamerProfileId, isProfileSwitch = true)
            // The cast throws for any other payload type, and the catch below turns that into
            // MSL_SWITCH_PROFILE_FAILED.
            val status = result.a() as SwitchProfileMutation.Data
            // The response type name tells a successful switch from a reported error
            if (status.switchProfile?.__typename == SwitchProfileSuccess.type
                    .a()
            ) {
                // If the success fragment is absent, let is skipped and control falls through to
                // the unknown-error result at the end.
                status.switchProfile!!.onSwitchProfileSuccess
                    ?.let { switchToProfile ->
                        val playerId = switchToProfile.player?.id
                        // isNullOrEmpty rejects both a missing player and an empty id, so either
                        // case reports PROFILE_SWITCH_FAILED instead of returning a ProfileInfo.
                        return if (!playerId.isNullOrEmpty()) {
                            ProfileSwitchResult(
                                StatusConstants.OK, ProfileInfo(
                                    switchToProfile.gamerProfile.id,
                                    switchToProfile.accessToken.token,
                                    playerId
                                )
                            )
                        } else {
                            StatusConstants.PROFILE_SWITCH_FAILED.let {
                                Log.e("nf_ProfileSwitchRequest", "Profile switch failed: $it")
                                errorResult(it)
                            }

                        }
                    }
            } else if (status.switchProfile?.__typename == SwitchProfileError.type.a()) {
                // SwitchProfileErrors maps the server's error code and message to a Status; a
                // missing error fragment falls through, as in the success branch.
                status.switchProfile!!.onSwitchProfileError?.let { uiError ->
                    Log.e("nf_ProfileSwitchRequest", "Profile switch failed: ${uiError.code}, ${SwitchProfileError.type.a()}")
                    return errorResult(
                        SwitchProfileErrors.toStatus(uiError.code, uiError.message)
                    )
                }
            }
            Log.e("nf_ProfileSwitchRequest", "Profile switch failed: ${status.switchProfile?.__typename}")
            // Reached for any other type name, a null switchProfile or a missing fragment;
            // UNKNOWN__ with no message covers all of these cases.
            return errorResult(SwitchProfileErrors.toStatus(SwitchProfileErrorCode.UNKNOWN__,null))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("nf_ProfileSwitchRequest", Unit.toString())
            val status = SimpleStatus(
                if (e is ApolloNetworkException) StatusCode.NET_GENERAL_NETWORK_ERROR else StatusCode.MSL_SWITCH_PROFILE_FAILED
            )
            return errorResult(status)
        }
    }
}
