/*
 * Fetches public profile data for a list of user IDs through a UserAgent's GraphQL repository and
 * turns each returned node into a per-ID ProfileResult. The constructor builds the query once.
 * execute runs it and maps profile, user and person nodes to success or error entries. An
 * ApolloException becomes an error result, using the first GraphQL error when a response was
 * received.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfileResults
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.PublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PersonRefType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileNodeType
import com.netflix.nfgsdk.internal.graphql.data.type.UserRefType

internal class PublicUsersRequest(
    private val agent: UserAgent,
    userIds: List<String>
) {
    /**
     * Duplicate IDs are dropped before the query is built, so ["a","a","b"] queries two IDs.
     */
    private val request: PublicUsersQuery =
        PublicUsersQuery(userIds.distinct())

    suspend fun execute(): NetflixResult<Map<String, ProfileResult>> {
        // Declared outside the try so the catch block can read GraphQL errors; it stays null if
        // query itself throws.
        var response: ApolloResponse<PublicUsersQuery.Data>? = null
        return try {
            response = agent.getGraphQLRepository().query(request)
            // A null publicUsers list returns the -1 "Empty response" error rather than an empty
            // map.
            response.a().publicUsers?.let { publicUsers ->
                val profiles = mutableMapOf<String, ProfileResult>()
                publicUsers.forEach {
                    when (it.__typename) {
                        ProfileNodeType.Profile.type.name -> {
                            // Only a profile node with a non-null name succeeds; a null at any
                            // step of profile, details or name gives -2003.
                            val profile = it.profile!!
                            val name = profile.profile?.details?.name
                            if (name != null) {
                                profiles[profile.id] =
                                    ProfileResults.success(Profile(profile.id, name))
                            } else {
                                profiles[profile.id] =
                                    ProfileResults.error(-2003)
                            }
                        }

                        // User and person nodes never produce a Profile; each adds an error keyed
                        // by its own id.
                        UserRefType.User.type.name -> {
                            val user = it.user!!
                            profiles[user.id] =
                                ProfileResults.error(-2002)
                        }

                        PersonRefType.Person.type.name -> {
                            val person = it.person!!
                            profiles[person.id] =
                                ProfileResults.error(-2003)
                        }

                        else -> {
                            // Nodes of any other type are only logged, so the returned map has no
                            // entry for them.
                            Log.e(
                                TAG,
                                "Unknown type ${it.__typename} returned"
                            )
                        }
                    }
                }
                return NetflixResult.withData(profiles)
            } ?: return NetflixResult.withError(-1, "Empty response from server")
        } catch (ex: ApolloException) {
            // These defaults stand when response is null or has no errors.
            var errorCode = -7
            var errorString = ex.localizedMessage
            if (response?.errors?.isNotEmpty() == true) {
                val error = response.errors!![0]
                errorString = error.message
                // Only the first error is read: reason INPUT_EXCEEDED_SIZE_LIMIT gives -2001, and
                // any other keeps -7, though the message still comes from that error.
                errorCode =
                    if (error.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        -2001
                    } else {
                        errorCode
                    }
            }
            return NetflixResult.withError(errorCode, errorString)
        }
    }

    companion object {
        private const val TAG = "nf_PublicUsersRequest"
    }
}
