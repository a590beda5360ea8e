/*
 * Runs each social call as one Apollo GraphQL operation through the repository set by
 * setRepository, and turns the reply into a NetflixResult. Queries go through run. Their read
 * lambda picks the list or the player out of the data and builds the entries with serverEntry, and
 * a null at any step becomes the empty-response error -1. Mutations go through operation. Their
 * read lambda turns the outcome union into a SocialOperationResult by checking the success branch
 * first and then each error branch in turn, and the first branch that is set decides. A later
 * setRepository replaces the repository for every call that starts after it.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceInfoResults
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAcceptInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendedFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsReceivedQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsSentQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.RemoveBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.AcceptInvitationInput as FriendshipAcceptInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack
import com.netflix.nfgsdk.internal.graphql.data.type.VolleyLogMarkerLog as NGPFriendship_RejectInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationInput as NGPFriendship_SendInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerInput
import com.netflix.nfgsdk.internal.graphql.data.type.HttpClientStack as NGPPlayerPrivacy_AddPlayerBlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingInput
import com.netflix.nfgsdk.internal.graphql.data.type.RequestFuture as NGPSocial_AcknowledgeNotificationInput
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus as ServerPresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.VolleyLogMarkerLogMarker as RemoveFriendInput
import com.netflix.nfgsdk.internal.graphql.data.type.RemovePlayerBlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Runs the social GraphQL operations through the signed-in user's [GraphQLRepository]. Errors map
 * as elsewhere in the SDK: -7 for a network failure or a server error (-2001 when the input was
 * too large), -1 for anything else; each operation's error outcomes have their own codes (-61xx
 * friendship, -62xx block, -6301 privacy setting, -6401 report).
 */
class SocialNetworkClientImpl : SocialNetworkClient {
    @Volatile
    private var repository: GraphQLRepository? = null

    override fun setRepository(repository: GraphQLRepository) {
        this.repository = repository
    }

    /**
     * Each friend becomes a CONNECTED entry with presence, evidences and block data. If the
     * current player, its NGPCurrentPlayer branch or the friends list is null, the read returns
     * null and run answers -1. An empty list is a success with no entries.
     */
    override suspend fun fetchFriends(currentPlayerId: String) =
        run(NgpFriendshipFriendsQuery()) { data ->
            data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friends?.map {
                serverEntry(currentPlayerId, SocialRelationship.CONNECTED, it.player.playerFields, it.player.presenceFields,
                    it.player.socialEvidenceFields, it.player.blockFields)
            }
        }

    /**
     * A block carries only player fields, so its entry is OFFLINE with no evidences. The block
     * time comes from the block's own createdAt and is set through copy.
     */
    override suspend fun fetchBlockedPlayers(currentPlayerId: String) =
        run(NgpPlayerPrivacyBlocksQuery()) { data ->
            data.ngpCurrentPlayer?.onNGPCurrentPlayer?.blocks?.map {
                serverEntry(currentPlayerId, SocialRelationship.BLOCKED, it.player.playerFields)
                    .copy(playerBlockedTimestamp = timestamp(it.createdAt))
            }
        }

    /**
     * A received invite adds the invite's creation time and its readAt to the sender's full player
     * data.
     */
    override suspend fun fetchIncomingInvites(currentPlayerId: String) =
        run(NgpFriendshipInvitationsReceivedQuery()) { data ->
            data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipReceivedInvitations?.map {
                serverEntry(currentPlayerId, SocialRelationship.INCOMING_INVITE, it.sender.playerFields, it.sender.presenceFields,
                    it.sender.socialEvidenceFields, it.sender.blockFields)
                    .copy(playerInviteReceivedTimestamp = timestamp(it.createdAt), readAt = it.readAt)
            }
        }

    /**
     * A sent invite carries only the receiver's player fields, so its entry is OFFLINE with no
     * evidences.
     */
    override suspend fun fetchOutgoingInvites(currentPlayerId: String) =
        run(NgpFriendshipInvitationsSentQuery()) { data ->
            data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipSentInvitations?.map {
                serverEntry(currentPlayerId, SocialRelationship.OUTGOING_INVITE, it.receiver.playerFields)
            }
        }

    /**
     * Recommendations are stored as SUGGESTED with the player's full data.
     */
    override suspend fun fetchSuggestedFriends(currentPlayerId: String) =
        run(FriendshipRecommendedFriendsQuery()) { data ->
            data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipRecommendations?.map {
                serverEntry(currentPlayerId, SocialRelationship.SUGGESTED, it.player.playerFields, it.player.presenceFields,
                    it.player.socialEvidenceFields, it.player.blockFields)
            }
        }

    /**
     * A null relationship makes serverEntry derive it from the player's friendship, block and
     * evidence fields. A null player gives -1. A player without the NGPPlayer branch throws
     * PlayerLookupError, which run turns into SOCIAL_INTERNAL_PLAYER_NOT_FOUND when the not-found
     * branch is set, and into SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED otherwise.
     */
    override suspend fun fetchPlayerByHandle(currentPlayerId: String, handle: String) =
        run(NgpPlayerByHandleQuery(NGPPlayerInput(handle = Optional.present(handle)))) { data ->
            val player = data.ngpPlayer ?: return@run null
            player.onNGPPlayer?.let {
                serverEntry(currentPlayerId, null, it.playerFields, it.presenceFields, it.socialEvidenceFields, it.blockFields,
                    it.friendshipFields)
            } ?: throw PlayerLookupError(player.onNGPPlayerNotFoundError != null)
        }

    /**
     * Works like fetchPlayerByHandle but looks the player up by id. The query asks for a
     * one-element list and only the first player is read, so a null or empty list gives -1.
     */
    override suspend fun getPlayer(currentPlayerId: String, playerId: String) =
        run(NgpPlayersSocialQuery(listOf(playerId))) { data ->
            val player = data.ngpPlayers?.firstOrNull() ?: return@run null
            player.onNGPPlayer?.let {
                serverEntry(currentPlayerId, null, it.playerFields, it.presenceFields, it.socialEvidenceFields, it.blockFields,
                    it.friendshipFields)
            } ?: throw PlayerLookupError(player.onNGPPlayerNotFoundError != null)
        }

    /**
     * Asks once for each distinct id: ["a", "a", "b"] sends ["a", "b"]. A found player maps to a
     * success, an unknown id to failure -8001, and a failed lookup to failure -8002. A player that
     * matches none of these shapes is dropped by mapNotNull, so the map can have fewer keys than
     * ids. A null player list gives -1.
     */
    override suspend fun fetchPresence(playerIds: List<String>) =
        run(NgpPlayersPresenceQuery(playerIds.distinct())) { data ->
            data.ngpPlayers?.mapNotNull { player ->
                player.onNGPPlayer?.let {
                    // Any status other than the server's ONLINE, or no presence at all, counts as
                    // OFFLINE, and isPlayingSameGame stays null when there is no presence.
                    val status = if (it.presence?.status == ServerPresenceStatus.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
                    it.id to PresenceInfoResults.success(PresenceInfo(it.id, status, it.presence?.isPlayingSameGame))
                } ?: player.onNGPPlayerNotFoundError?.let { it.playerId to PresenceInfoResults.failure(-8001) }
                ?: player.onNGPPlayerLookupError?.let { it.playerId to PresenceInfoResults.failure(-8002) }
            }?.toMap()
        }

    /**
     * Null settings are dropped, and a missing settings list gives -1.
     */
    override suspend fun fetchSocialSettings() =
        run(NpgPrivacySettingQuery()) { data -> data.ngpCurrentPlayer?.privacySettings?.settings?.filterNotNull() }

    /**
     * A success carries the setting the server returns. Any other outcome gives -6301 with the
     * error branch's description, which is null when that branch is also absent.
     */
    override suspend fun updatePresenceVisibility(visibility: HttpStack) =
        operation(NpgPrivacySettingUpdateMutation(NGPPlayerPrivacy_UpdatePrivacySettingInput(GAME_PRESENCE, visibility))) { data ->
            val outcome = data.ngpPlayerPrivacy_updatePrivacySetting
            outcome.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess?.let { SocialOperationResults.success(it.setting) }
                ?: SocialOperationResults.failure(-6301, outcome.onNGPPlayerPrivacy_UpdatePrivacySettingError?.description)
        }

    /**
     * The branches are checked in this order: success with the receiver's id, then -6101 for a
     * generic error, -6102 for a duplicate invite, -6104 for an existing friendship, -6113 for the
     * current player's friend limit and -6114 for the other player's limit. A success without a
     * receiver id becomes -1 through success.
     */
    override suspend fun sendFriendRequest(playerId: String) =
        operation(NgpFriendshipSendInvitationMutation(NGPFriendship_SendInvitationInput(playerId))) { data ->
            val outcome = data.ngpFriendshipSendInvitation
            outcome.onNGPFriendship_SendInvitationSuccess?.let { success(it.receiverId) }
                ?: outcome.onNGPFriendship_SendInvitationError?.let { SocialOperationResults.failure(-6101, it.description) }
                ?: outcome.onNGPFriendship_DuplicateInvitationError?.let { SocialOperationResults.failure(-6102, it.description) }
                ?: outcome.onNGPFriendship_FriendshipAlreadyExistsError?.let { SocialOperationResults.failure(-6104, it.description) }
                ?: outcome.onNGPFriendship_CurrentPlayerFriendshipLimitError?.let { SocialOperationResults.failure(-6113, it.description) }
                ?: outcome.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.let { SocialOperationResults.failure(-6114, it.description) }
                ?: SocialOperationResults.failure(-6104, UNKNOWN_ERROR)
        }

    /**
     * A success carries the sender's id. The error codes are -6101 for a generic error, -6105 for
     * a missing invite, -6111 and -6112 for the current player's and the other player's friend
     * limits, and -6106 when no known branch is set.
     */
    override suspend fun acceptFriendRequest(playerId: String) =
        operation(FriendshipAcceptInvitationMutation(FriendshipAcceptInvitationInput(playerId))) { data ->
            val outcome = data.ngpFriendship_acceptInvitation
            outcome.onNGPFriendship_AcceptInvitationSuccess?.let { success(it.senderId) }
                ?: outcome.onNGPFriendship_AcceptInvitationError?.let { SocialOperationResults.failure(-6101, it.description) }
                ?: outcome.onNGPFriendship_InvitationNotFoundError?.let { SocialOperationResults.failure(-6105, it.description) }
                ?: outcome.onNGPFriendship_CurrentPlayerFriendshipLimitError?.let { SocialOperationResults.failure(-6111, it.description) }
                ?: outcome.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.let { SocialOperationResults.failure(-6112, it.description) }
                ?: SocialOperationResults.failure(-6106, UNKNOWN_ERROR)
        }

    /**
     * A success carries the sender's id, and a generic error gives -6101. A missing invite and an
     * unknown outcome both give -6107, the first with the server's description.
     */
    override suspend fun declineFriendRequest(playerId: String) =
        operation(NgpFriendshipRejectInvitationMutation(NGPFriendship_RejectInvitationInput(playerId))) { data ->
            val outcome = data.ngpFriendship_rejectInvitation
            outcome.onNGPFriendship_RejectInvitationSuccess?.let { success(it.senderId) }
                ?: outcome.onNGPFriendship_RejectInvitationError?.let { SocialOperationResults.failure(-6101, it.description) }
                ?: outcome.onNGPFriendship_InvitationNotFoundError?.let { SocialOperationResults.failure(-6107, it.description) }
                ?: SocialOperationResults.failure(-6107, UNKNOWN_ERROR)
        }

    /**
     * A success carries the removed player's id, and a missing friendship gives -6103. Anything
     * else gives -6109, with the remove error's description when that branch is set.
     */
    override suspend fun removeFriend(playerId: String) =
        operation(RemoveFriendMutation(RemoveFriendInput(playerId))) { data ->
            val outcome = data.ngpFriendship_removeFriend
            outcome.onRemoveFriendSuccess?.let { success(it.playerId) }
                ?: outcome.onFriendshipNotFoundError?.let { SocialOperationResults.failure(-6103, it.description) }
                ?: SocialOperationResults.failure(-6109, outcome.onRemoveFriendError?.description ?: UNKNOWN_ERROR)
        }

    /**
     * A success carries the blocked player's id. The error codes are -6202 for blocking oneself,
     * -6204 for an existing block and -6205 for an unknown player, with -6201 for any other
     * outcome.
     */
    override suspend fun blockPlayer(playerId: String) =
        operation(NgpPlayerPrivacyAddBlockMutation(NGPPlayerPrivacy_AddPlayerBlockInput(playerId))) { data ->
            val outcome = data.ngpPlayerPrivacy_addPlayerBlock
            outcome.onNGPPlayerPrivacy_AddPlayerBlockSuccess?.let { success(it.blockedId) }
                ?: outcome.onNGPPlayerPrivacy_SelfPlayerBlockError?.let { SocialOperationResults.failure(-6202, it.description) }
                ?: outcome.onNGPPlayerPrivacy_DuplicatePlayerBlockError?.let { SocialOperationResults.failure(-6204, it.description) }
                ?: outcome.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError?.let { SocialOperationResults.failure(-6205, it.description) }
                ?: SocialOperationResults.failure(-6201, UNKNOWN_ERROR)
        }

    /**
     * A success carries the unblocked player's id. A not-found outcome gives -6205 with its
     * description, and anything else gives -6203 with the unknown-error text.
     */
    override suspend fun unblockPlayer(playerId: String) =
        operation(RemoveBlockMutation(RemovePlayerBlockInput(playerId))) { data ->
            val outcome = data.ngpPlayerPrivacyRemovePlayerBlock
            outcome.onSuccess?.let { success(it.unblockedId) }
                ?: SocialOperationResults.failure(if (outcome.onNotFoundError != null) -6205 else -6203,
                    outcome.onNotFoundError?.description ?: UNKNOWN_ERROR)
        }

    /**
     * The player id and the behavior flag are always sent. The handle and the reason are sent only
     * when non-null, because presentIfNotNull leaves them absent otherwise. Only isSuccess == true
     * counts as success, and the result then carries [playerId]. False or null gives -6401.
     */
    override suspend fun reportPlayer(playerId: String, handle: String?, reason: String?, isInappropriateBehavior: Boolean) =
        operation(NgpFriendshipReportPlayerMutation(PlayerIdentityServiceStatus(
            playerUCID = Optional.present(playerId),
            gameHandle = Optional.presentIfNotNull(handle),
            reason = Optional.presentIfNotNull(reason),
            isInappropriateBehavior = Optional.present(isInappropriateBehavior),
        ))) { data ->
            if (data.reportPlayer.onGameModerationResponse.isSuccess == true) SocialOperationResults.success(playerId)
            else SocialOperationResults.failure(-6401, UNKNOWN_ERROR)
        }

    /**
     * Sends one acknowledge input for each id, with its second field left absent. A success
     * carries the ids joined with ", ", so ["a", "b"] gives "a, b". A failure gives -1 with the
     * developer message of the acknowledge error, else of the generic error outcome, else null.
     */
    override suspend fun acknowledge(playerIds: List<String>) =
        operation(AcknowledgeFriendMutation(playerIds.map { NGPSocial_AcknowledgeNotificationInput(it, Optional.Absent) })) { data ->
            val outcome = data.ngpSocial_acknowledgeFriend
            outcome.onNGPSocial_AcknowledgeNotificationSuccess?.let { SocialOperationResults.success(playerIds.joinToString()) }
                ?: SocialOperationResults.failure(-1, outcome.onNGPSocial_AcknowledgeNotificationError?.developerMessage
                    ?: outcome.onNGPSocial_ErrorOutcome?.developerMessage)
        }

    /** Runs [op] and hands its data to [read]; no data, or a null read, is the "Empty response" error -1. */
    private suspend fun <D : Operation.Data, T> run(op: Operation<D>, read: (D) -> T?): NetflixResult<T> {
        // Without a repository the call fails at once with -2, and no request is made.
        val repository = repository ?: return NetflixResult.withError(-2, "no repository")
        // Declared outside try so that the ApolloException handler can read the GraphQL errors of
        // a response that arrived without data. It stays null when execute itself throws.
        var response: ApolloResponse<D>? = null
        return try {
            response = repository.execute(op)
            // dataOrThrow throws an ApolloException when the response has no data. read runs
            // inside try, so a PlayerLookupError it throws is caught below. Other exceptions,
            // cancellation included, pass through.
            read(response.dataOrThrow())?.let { NetflixResult.withData(it) }
                ?: NetflixResult.withError(-1, "Empty response from server")
        } catch (e: PlayerLookupError) {
            val code = if (e.notFound) StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND else StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED
            NetflixResult.withError(code.value, "Empty response from server")
        } catch (e: ApolloException) {
            val errors = response?.errors
            if (!errors.isNullOrEmpty()) {
                // Only the first GraphQL error is read. Example: if the first of two errors has
                // the extensions reason INPUT_EXCEEDED_SIZE_LIMIT, the result is -2001. Any other
                // first error gives -7, and both carry that error's message.
                val code = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                NetflixResult.withError(code, errors[0].message)
            } else {
                // With no response errors, a network failure gives -7 and any other Apollo failure
                // gives -1, both carrying the exception's message.
                NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
            }
        }
    }

    /**
     * Runs a mutation and flattens the result, because run wraps read's NetflixResult inside a
     * second one. When the request went through, the inner result is returned as it is, whether a
     * success or the operation's own error code. When the request failed (-2, -7, -2001 or -1), a
     * result with no data and the outer error is built. read's return type is non-null, so the -1
     * empty-response error never comes from read here.
     */
    private suspend fun <D : Operation.Data> operation(
        op: Operation<D>,
        read: (D) -> NetflixResult<SocialOperationResult>,
    ): NetflixResult<SocialOperationResult> {
        val result = run(op) { read(it) }
        return result.data ?: NetflixResult(null, result.error)
    }

    /**
     * A success needs the id the server sends back, and a null id is turned into failure -1.
     */
    private fun success(id: String?) =
        id?.let { SocialOperationResults.success(it) } ?: SocialOperationResults.failure(-1, "Null player id response from server")

    /** The player asked for is unknown ([notFound]) or could not be looked up. */
    private class PlayerLookupError(val notFound: Boolean) : RuntimeException()

    companion object {
        // The message used when no known outcome branch is set.
        private const val UNKNOWN_ERROR = "unknown error response from server"

        /** The privacy setting that holds who sees the player's online presence. */
        const val GAME_PRESENCE = "GAME_PRESENCE"

        // Turns a server date scalar into a Long by passing its string form to
        // SocialUtil.parseRfc3339, and gives null for a null value.
        private fun timestamp(value: Any?): Long? = value?.toString()?.let { SocialUtil.parseRfc3339(it) }

        /** A server player as an entry of [currentPlayerId]; a null [relationship] is read from the player's friendship and block. */
        private fun serverEntry(
            currentPlayerId: String,
            relationship: SocialRelationship?,
            player: PlayerFields,
            presence: PresenceFields? = null,
            evidence: SocialEvidenceFields? = null,
            block: BlockFields? = null,
            friendship: FriendshipFields? = null,
        ): SocialPlayerServerEntry {
            // Only SAME_ACCOUNT evidences are kept, and every other evidence type is dropped.
            val evidences = evidence?.socialEvidence.orEmpty().mapNotNull {
                if (it.type == SocialEvidenceType.SAME_ACCOUNT) SocialEvidence.SAME_ACCOUNT else null
            }
            // A null presence, or any server status other than ONLINE, counts as OFFLINE.
            val status = if (presence?.presence?.status == ServerPresenceStatus.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
            // presenceLatestTimestamp is set only for ONLINE players, and playerBlockedTimestamp
            // only when the block's status is BLOCKED. When no relationship is given,
            // SocialUtil.relationship derives one from all evidence types, unfiltered, plus the
            // friendship status and the block status, each taken as NONE when missing.
            return SocialPlayerServerEntry(
                currentProfileUcid = currentPlayerId,
                ucid = player.id,
                socialRelationship = relationship ?: SocialUtil.relationship(
                    evidence?.socialEvidence.orEmpty().map { it.type },
                    friendship?.friendship?.status ?: FriendshipStatus.NONE,
                    block?.block?.status ?: BlockStatus.NONE,
                ),
                handle = player.publicIdentity?.handle?.fullHandle,
                avatarUrl = player.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                presence = status,
                presenceLatestTimestamp = if (status == PresenceStatus.ONLINE) timestamp(presence?.presence?.activeAt) else null,
                presenceAppTitle = presence?.presence?.app?.game?.title,
                presenceAppId = presence?.presence?.app?.game?.gameId,
                playerBlockedTimestamp = block?.block?.takeIf { it.status == BlockStatus.BLOCKED }?.createdAt?.let(::timestamp),
                socialEvidences = evidences,
            )
        }
    }
}
