/*
 * Declares the Apollo compiled selections for the ngpFriendship_removeFriend mutation, which takes
 * the "input" variable and whose result is declared non-null. That result is read through
 * __typename and three inline fragments, one per outcome type. Each fragment's type condition
 * lists only its own type, so a returned object matches at most one of them. Success carries the
 * removed playerId, and both error types carry only a description.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.IFtlSession
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object RemoveFriendSelections {

    /**
     * playerId is selected as nullable, so a success response may arrive without an id.
     */
    private val playerIdFields = listOf<CompiledSelection>(
      CompiledField.Builder("playerId", GraphQLID.type).build())

    private val friendshipNotFoundFields = listOf<CompiledSelection>(
      CompiledField.Builder("description", GraphQLString.type).build())

    private val removeErrorFields = listOf<CompiledSelection>(
      CompiledField.Builder("description", GraphQLString.type).build())

    /**
     * The response's __typename, not the order of these fragments, picks the match, so any new
     * outcome type needs its own fragment here before its fields can be read.
     */
    private val fragmentTypes = listOf<CompiledSelection>(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPFriendship_RemoveFriendSuccess", listOf("NGPFriendship_RemoveFriendSuccess")).selections(playerIdFields).build(),
      CompiledFragment.Builder("NGPFriendship_FriendshipNotFoundError", listOf("NGPFriendship_FriendshipNotFoundError")).selections(friendshipNotFoundFields).build(),
      CompiledFragment.Builder("NGPFriendship_RemoveFriendError", listOf("NGPFriendship_RemoveFriendError")).selections(removeErrorFields).build())

    private val rootField = listOf<CompiledSelection>(
      CompiledField.Builder("ngpFriendship_removeFriend", IFtlSession.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(Mutation.inputArg).value(CompiledVariable("input")).build()
        )).selections(fragmentTypes).build()
    )

    @JvmStatic
    fun getSelections(): List<CompiledSelection> = rootField
}
