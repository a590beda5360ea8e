/*
 * Sends one SetPlayerIdentityMutation built from a player model and an optional ucid, then maps
 * the reply or an Apollo failure to a NetflixResult carrying a SocialOperationResult.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SetPlayerIdentityMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus

class PlayerIdentityUpdater(private val client: GraphQlClient, private val player: SocialPlayerModel, private val ucid: String?) {
    suspend fun update(): NetflixResult<SocialOperationResult> {
        return try {
            // presentIfNotNull leaves each null field absent from the mutation input; the
            // constructor's ucid goes to toHandle, while the model's own ucid fills ucid.
            val playerData = PlayerIdentityServiceStatus(
                currentProfileUcid = Optional.presentIfNotNull(player.currentProfileUcid),
                toHandle = Optional.presentIfNotNull(ucid),
                handle = Optional.presentIfNotNull(player.handle),
                ucid = Optional.presentIfNotNull(player.ucid),
                avatarUrl = Optional.presentIfNotNull(player.avatarUrl)
            )
            val response = client.execute(SetPlayerIdentityMutation(playerData))
            response.dataAssertNoErrors.setPlayerIdentity?.let {
                // A success flag of false or null gives -6401; success reports the model's
                // profileUcid, not its ucid.
                if (it.result.success == true)
                    SocialOperationResults.success(player.profileUcid)
                else
                    SocialOperationResults.error(-6401, null)
            } ?: run {
                NetflixResult.withError(-1, "Empty response from server")
            }
        } catch (e: ApolloException) {
            // Network failures map to -7 and every other Apollo exception to -1; exceptions
            // outside ApolloException are not caught here.
            val error: Int = when(e) {
                is ApolloNetworkException ->
                    -7

                else -> -1
            }
            NetflixResult.withError(error, e.localizedMessage)
        }
    }
}
