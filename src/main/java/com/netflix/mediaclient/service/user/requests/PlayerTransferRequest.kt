/*
 * Sends the claim-guest GraphQL mutation for one input string and turns the outcome into a
 * NetflixResult<String>. execute makes the network call first. It then lets
 * PlayerTransferTestConfig flags override the result. Only when no flag is set does it read the
 * server's typed response by its __typename. Every error result built inside the try block is also
 * passed to PlayerTransferTestConfig.logTransferError with the same code and message it returns.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.PlayerTransferTestConfig
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerClaimGuestMutation as Transfer
import com.netflix.nfgsdk.internal.graphql.data.type.ClaimGuestInput as PlayerTransferInput

// Runs the player transfer mutation and maps its response to a NetflixResult.
class PlayerTransferRequest (
    private val context: Context,
    private val apolloClient: GraphQLClient,
    private val input: String,
    private val transferType: TransferType,
) {

    /**
     * Only ApolloException is caught, so any other throwable propagates to the caller; on success
     * the value is the server's message, which may be null, and the error is null.
     */
    suspend fun execute(): NetflixResult<String> {
        try {
            // The raw input string is wrapped unchanged as the mutation's input object.
            val token = PlayerTransferInput(input)

            val response = apolloClient.execute(
                Transfer(token)
            )

            // This is read before the test flags are checked, so the request has already gone out
            // and any problem reading the data surfaces before an override can apply; the field
            // itself may be null, which is handled after the overrides.
            val transferData = response.dataAssertNoErrors.ngpplayer_claimGuest

            // Check for error first
            val result: NetflixResult<String>? = when {
                // Test config flag is true.
                PlayerTransferTestConfig.isTransferFailureForced(context) -> {
                    // The flags are tested in this order and the first true one wins; for example,
                    // with both claim error and guest-info-missing forced, the result is -5101,
                    // not -5103; a null result means no override.
                    val message = "Transfer call failed due to test configuration"
                    PlayerTransferTestConfig.logTransferError(transferType, -1, message)
                    NetflixResult.withError(-1, message)
                }
                // Guest information missing.
                PlayerTransferTestConfig.isGuestInfoMissingForced(context) -> {
                    val message = "PLAYER_TRANSFER_GUEST_INFO_MISSING"
                    PlayerTransferTestConfig.logTransferError(transferType, -5101,
                        message)
                    NetflixResult.withError(
                        -5101, message)
                }
                // Guest information unavailable.
                PlayerTransferTestConfig.isGuestInfoUnavailableForced(context) -> {
                    // This gives the same code and message as the missing-guest case above, so
                    // callers cannot tell these two forced cases apart from the result.
                    val message = "PLAYER_TRANSFER_GUEST_INFO_MISSING"
                    PlayerTransferTestConfig.logTransferError(transferType, -5101,
                        message)
                    NetflixResult.withError(
                        -5101, message)
                }
                // Member information missing.
                PlayerTransferTestConfig.isMemberInfoMissingForced(context) -> {
                    val message = "PLAYER_TRANSFER_MEMBER_INFO_MISSING"
                    PlayerTransferTestConfig.logTransferError(transferType, -5102,
                        message)
                    NetflixResult.withError(
                        -5102, message)
                }
                // Claim error.
                PlayerTransferTestConfig.isClaimErrorForced(context) -> {
                    val message = "PLAYER_TRANSFER_CLAIM_ERROR"
                    PlayerTransferTestConfig.logTransferError(transferType, -5103,
                        message)
                    NetflixResult.withError(
                        -5103, message)
                }
                else -> null
            }
            // Returning here skips the server response entirely, even when the server reported
            // success.
            if (result != null) return result

            // No forced error; inspect the server response
            if (transferData == null) {
                // A null claimGuest field ends with code -1 and a fixed message.
                val message = "Empty response from server"
                PlayerTransferTestConfig.logTransferError(transferType, -1, message)
                return NetflixResult.withError(-1, message)
            }

            // This branches on the union's concrete type name; each error branch prefers the
            // server's message and falls back to a fixed constant when that fragment or its
            // message is null.
            return when (transferData.__typename) {

                // Token success
                "NGPPlayer_ClaimGuestSuccess" -> {
                    val success = transferData.onNGPPlayer_ClaimGuestSuccess
                    // There is no logging on success; the value can be null if the success
                    // fragment or its message is missing.
                    NetflixResult(success?.message, null)
                }
                // Guest information missing error
                "NGPPlayer_GuestPlayerNotFound" -> {
                    val notAvailable = transferData.onNGPPlayer_GuestPlayerNotFound
                    val message = notAvailable?.message
                        ?: "PLAYER_TRANSFER_GUEST_INFO_MISSING"
                    PlayerTransferTestConfig.logTransferError(transferType, -5101,
                        message)
                    NetflixResult.withError(
                        -5101, message)
                }
                // Guest information unavailable error
                "NGPPlayer_CurrentPlayerIsAGuestError" -> {
                    // This reuses -5101 and the guest-info-missing fallback text, matching the
                    // NGPPlayer_GuestPlayerNotFound branch.
                    val notAvailable = transferData.onNGPPlayer_CurrentPlayerIsAGuestError
                    val message = notAvailable?.message
                        ?: "PLAYER_TRANSFER_GUEST_INFO_MISSING"
                    PlayerTransferTestConfig.logTransferError(transferType, -5101,
                        message)
                    NetflixResult.withError(
                        -5101, message)
                }
                // Member information unavailable error
                "NGPPlayer_GuestPlayerIsRegisteredMember" -> {
                    val notAvailable = transferData.onNGPPlayer_GuestPlayerIsRegisteredMember
                    val message = notAvailable?.message
                        ?: "PLAYER_TRANSFER_MEMBER_INFO_MISSING"
                    PlayerTransferTestConfig.logTransferError(transferType, -5102,
                        message)
                    NetflixResult.withError(
                        -5102, message)
                }
                // Claim error
                "NGPPlayer_ClaimGuestError" -> {
                    val notAvailable = transferData.onNGPPlayer_ClaimGuestError
                    val message = notAvailable?.message
                        ?: "PLAYER_TRANSFER_CLAIM_ERROR"
                    PlayerTransferTestConfig.logTransferError(transferType, -5103,
                        message)
                    NetflixResult.withError(
                        -5103, message)
                }
                else -> {
                    // Any type name not listed falls back to -5103, the same code as
                    // NGPPlayer_ClaimGuestError, but with its own message.
                    val message = "unknown error response from server"
                    PlayerTransferTestConfig.logTransferError(transferType, -5103,
                        message)
                    NetflixResult.withError(-5103, message)
                }
            }

        } catch (e: ApolloException) {
            // Network failures map to -7 and all other Apollo exceptions to -1; this path returns
            // without calling logTransferError.
            val error = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            return NetflixResult.withError(
                error,
                e.localizedMessage
            )
        }
    }
}
