/*
 * Every request here runs inside call, which needs a selected profile and turns Apollo failures
 * into error results. The query and the mutations are sent for the current profile GUID. Language
 * changes then go through notifyIfChanged, which tells the dispatcher's handlers about the current
 * player's profile only when the change succeeded. register and unregister just add and remove
 * handlers on that same dispatcher.
 */
package com.netflix.games.player.profiles

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation

/**
 * The game's profile event handlers, and the profile requests to the server whose answers they
 * hear about.
 */
class EventHandlerRegistry(private val userAgent: UserAgent, private val dispatcher: ProfileEventDispatcher = ProfileEventDispatcher()) {
    fun register(handler: ProfileEventHandler) = dispatcher.addHandler(handler)

    fun unregister(handler: ProfileEventHandler) = dispatcher.removeHandler(handler)

    /** The public profiles of the players; a player the server doesn't know maps to an error. */
    suspend fun getProfiles(playerIds: Set<PlayerId>): NetflixResult<Map<String, ProfileResult?>?> = call {
        // The ids go out as their raw values. A null user list from the server becomes an empty
        // map, not an error.
        val users = userAgent.graphQLRepository.query(NgpPublicUsersQuery(playerIds.map { it.value }), userAgent.currentProfileGuid)
            .dataOrThrow().ngpPublicUsers.orEmpty()
        // Each entry keys on its id. An entry of none of the three types is dropped, and for a
        // repeated id the later entry wins. For ids {a, b}, with a found and b unknown, the result
        // is {a: success, b: failure(-3201)}.
        NetflixResult.withData(
            users.mapNotNull { user ->
                user.onNGPPublicUser()?.let { found ->
                    found.id to ProfileResults.success(Profile(found.id, found.publicIdentity?.handle?.fullHandle))
                } ?: user.onNGPPublicUserNotFoundError()?.let { it.userId to ProfileResults.failure(-3201) }
                ?: user.onNGPPublicUserLookupError()?.let { it.userId to ProfileResults.failure(-1) }
            }.toMap()
        )
    }

    suspend fun setPreferredLanguage(language: String): NetflixResult<String?> = call {
        val answer = userAgent.graphQLRepository.mutate(SavePreferredLanguageMutation(language), profileGuid = userAgent.currentProfileGuid)
            .dataOrThrow().ngpPlayer_savePreferredLanguage
        // The invalid-language description is preferred over the generic save error's description.
        // If both are null, the error carries a null message.
        answer?.onNGPPlayer_SavePreferredLanguageSuccess?.let { NetflixResult.withData<String?>(it.preferredLanguageForGame) }
            ?: NetflixResult.withError(-1, answer?.onNGPPlayer_PreferredLanguageInvalidError?.description
                ?: answer?.onNGPPlayer_SavePreferredLanguageError?.description)
    }.also { notifyIfChanged(it) }

    /**
     * Like setPreferredLanguage, this notifies handlers after call returns, so a -3 or -7 result
     * never notifies.
     */
    suspend fun resetPreferredLanguage(): NetflixResult<String?> = call {
        val answer = userAgent.graphQLRepository.mutate(ResetPreferredLanguageMutation(), profileGuid = userAgent.currentProfileGuid)
            .dataOrThrow().ngpPlayer_resetPreferredLanguage
        answer?.onNGPPlayer_ResetPreferredLanguageSuccess?.let { NetflixResult.withData<String?>(it.preferredLanguageForGame) }
            ?: NetflixResult.withError(-1, "Couldn't reset the preferred language")
    }.also { notifyIfChanged(it) }

    private fun notifyIfChanged(result: NetflixResult<String?>) {
        val playerId = userAgent.currentPlayerId ?: return
        // The profile sent carries the current handle, not the language.
        if (result.error == null) dispatcher.notifyProfileUpdated(Profile(playerId, userAgent.currentProfile?.fullHandle))
    }

    /** -3 without a selected profile, -7 when the network failed, -1 for other failures. */
    private suspend fun <T> call(request: suspend () -> NetflixResult<T>): NetflixResult<T> = try {
        // The GUID is checked first, so no request is ever sent without a profile.
        if (userAgent.currentProfileGuid == null) NetflixResult.withError(-3) else request()
    } catch (e: ApolloException) {
        // Only ApolloException is caught here. Any other exception reaches the caller.
        NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.message)
    }
}
