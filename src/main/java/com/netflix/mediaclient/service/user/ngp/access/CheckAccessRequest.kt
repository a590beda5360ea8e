/*
 * Asks the GraphQL backend whether the current profile may access a game and turns the answer into
 * a GameAccess value. The AccessRequest query is built once at construction from the profile, the
 * device and the current game play session. checkAccess runs it on the IO dispatcher with gameId
 * passed as pql. parseResponse then maps the returned union type to a Result holding plan, price,
 * restriction or moderation details. Apollo errors become either a force-logout Result, when the
 * response carried an UNAUTHENTICATED error, or a Failure with a network-derived or internal
 * status.
 */
package com.netflix.mediaclient.service.user.ngp.access

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.games.social.TimestampParser
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus as Statuses
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccess
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.util.ApolloErrorMapper
import com.netflix.nfgsdk.internal.graphql.data.AccessRequest
import com.netflix.nfgsdk.internal.graphql.data.type.GameEntitlement
import com.netflix.nfgsdk.internal.graphql.data.type.GameModeration
import com.netflix.nfgsdk.internal.graphql.data.type.GameRestriction
import com.netflix.nfgsdk.internal.graphql.data.type.GameUnavailable
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckAccessRequest(
    private val userAgent: UserAgent,
    private val gameId: String,
    profileGuid: String,
    deviceId: String?
) {

    companion object {

        // Builds the access result according to the returned __typename
        private fun parseResponse(data: AccessRequest.CheckAccess, requestId: String): GameAccess {
            // Each local stays null unless its branch fills it, so an entitlement result never
            // carries moderation and a moderation result never carries a plan name or price.
            var name: String? = null
            var label: String? = null
            var price: Double? = null
            var moderation: GameAccess.Result.Moderation? = null
            var region: GameAccess.Result.Restriction? = null

            // Example: a typename equal to GameModeration's name gives DEFAULT with only
            // moderation set. An unknown typename gives UNMATCHED with every detail null, though
            // requestId is still filled.
            val status = when(data.typename) {
                GameEntitlement.type.name -> {
                    name = data.entitlement?.plan?.name
                    price = data.entitlement?.price
                    // A missing restriction, or one whose typename matches neither case below,
                    // leaves both region and label null.
                    data.entitlement?.restriction?.let {
                        when(it.typename) {
                            GameUnavailable.type.name -> {
                                region = GameAccess.Result.Restriction(
                                    code = it.region?.code?.rawValue,
                                    name = it.region?.country?.name
                                )
                            }
                            GameRestriction.type.name -> {
                                label = it.detail?.label
                            }
                        }
                    }
                    Statuses.DEFAULT
                }
                GameModeration.type.name -> {
                    moderation = GameAccess.Result.Moderation(
                        name = data.moderation!!.action.name,
                        descriptor = data.moderation.valid?.value,
                        message = data.moderation.detail?.let { detail ->
                            detail.flags?.let { flags ->
                                when {
                                    // Flags are tested ban, then suspend, then warning, so a
                                    // response carrying both ban and warning yields a Ban message.
                                    // When no flag is set, the message is null.
                                    flags.ban != null -> {
                                        ModerationMessage.Ban()
                                    }
                                    flags.suspend != null -> {
                                        // The suspension end is parsed only when the flag value is
                                        // a String; any other value gives a Suspend with a null
                                        // date.
                                        val date = (flags.suspend.value as? String)?.let { Date(TimestampParser.parse(it)) }
                                        ModerationMessage.Suspend(date)
                                    }
                                    flags.warning != null -> {
                                        ModerationMessage.Warning(flags.warning.message)
                                    }
                                    else -> null
                                }
                            }
                        }
                    )
                    Statuses.DEFAULT
                }
                else -> Statuses.UNMATCHED
            }

            return GameAccess.Result(
                status = status,
                requestId = requestId,
                name = name,
                label = label,
                restriction = region,
                moderation = moderation,
                price = price
            )
        }
    }

    /**
     * Built at construction, so it holds the game play session id current when this object is
     * created, not when checkAccess runs.
     */
    val request: AccessRequest = AccessRequest(
        profileId = profileGuid,
        deviceId = deviceId,
        gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
    )

    /**
     * Apollo failures are returned as GameAccess values instead of thrown; other exception types
     * are not caught here.
     */
    suspend fun checkAccess(): GameAccess = withContext(Dispatchers.IO) {
        // Declared outside the try so the catch block can inspect the response for GraphQL errors
        // and a request id.
        var res: ApolloResponse<AccessRequest.Data>? = null
        try {
            // If execute itself throws, res stays null, and neither the force-logout check nor the
            // request id can apply.
            res = userAgent.getGraphQLRepository().execute(
                request,
                pql = gameId)
            // Missing data or a null checkAccess field becomes an ApolloException, so it takes the
            // same failure path as transport errors.
            val checkAccess = res.dataOrThrow().checkAccess ?: throw DefaultApolloException()

            parseResponse(checkAccess, ResponseUtils.requestId(res))
        } catch (e: ApolloException) {
            Log.d("nf_gameAccess", "ApolloException ${e.localizedMessage} cause: ${e.cause}")
            val baseStatusCode = StatusCode.INTERNAL_ERROR
            // An UNAUTHENTICATED GraphQL error means the user has to be logged out
            val isForceLogout = res?.errors?.any {
                it.extensions?.get("errorType") == "UNAUTHENTICATED"
            } == true
            // This check runs before the network mapping, so a force logout takes precedence over
            // any other status.
            if (isForceLogout) {
                // The non-null assertion on res holds because isForceLogout can only be true when
                // res is non-null.
                val failure = GameAccess.Result(
                    status = NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT),
                    requestId = ResponseUtils.requestId(res!!),
                    name = null,
                    label = null,
                    restriction = null
                )
                return@withContext failure
            }
            // Network exceptions get their status from ApolloErrorMapper; every other Apollo
            // exception becomes INTERNAL_ERROR.
            val status =  if (e is ApolloNetworkException) {
                ApolloErrorMapper.statusFor(e)
            } else {
                baseStatusCode
            }
            Log.v("nf_gameAccess", "NgpCheckAccessRequest status: ${status}")

            // The failure carries a request id only when a response was actually received.
            val failure = GameAccess.Failure(
                status = NetflixStatus(status),
                requestId = res?.let { ResponseUtils.requestId(it) }
            )
            return@withContext failure
        }
    }
}
