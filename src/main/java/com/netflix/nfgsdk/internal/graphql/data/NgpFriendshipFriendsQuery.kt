/*
 * Defines the friends-list query as an Apollo Query with no variables: id(), name() and document()
 * identify the operation sent to the server, and adapter() turns the JSON answer into the nested
 * Data classes. Data follows the document's shape: ngpCurrentPlayer, then the NGPCurrentPlayer
 * type condition, then the friends list, and for each friend a player carrying four fragment
 * results. The fragments' own fields come from the fragment definitions at the end of the document
 * and are held in the PlayerFields, PresenceFields, SocialEvidenceFields and BlockFields types.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipFriendsQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields

/**
 * The current player's friends, each with the player, presence, social-evidence and block fields
 * that the social client reads. The tree holds this operation only in the other version's form
 * (app/ngp/NgpFriendshipFriendsQuery, same id); this is its ported form, as the other social
 * queries are (NgpPlayerPrivacyBlocksQuery, NgpPlayersSocialQuery).
 */
class NgpFriendshipFriendsQuery : Query<NgpFriendshipFriendsQuery.Data> {
  override fun id(): String = "36df10aa-b7a3-4273-90b4-13eff88f0726"

  override fun document(): String = DOCUMENT

  override fun name(): String = "NgpFriendshipFriends"

  // This query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = NgpFriendshipFriendsQueryResponseAdapter.Data.obj()

  // Only Apollo's normalized cache reads compiled selections and the SDK uses none.
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(emptyList()).build()

  /**
   * Any two instances are equal because the query carries no variables, and hashCode below returns
   * the same value for all of them to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class.java == NgpFriendshipFriendsQuery::class.java

  override fun hashCode(): Int = NgpFriendshipFriendsQuery::class.hashCode()

  data class Data(val ngpCurrentPlayer: NgpCurrentPlayer?) : Query.Data

  /**
   * onNGPCurrentPlayer holds the fields selected under the document's NGPCurrentPlayer type
   * condition; __typename is kept alongside it so callers can see which type answered.
   */
  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer?,
  )

  /**
   * friends is nullable while its entries are not, so an absent list and an empty list are
   * distinct values.
   */
  data class OnNGPCurrentPlayer(
    val id: String,
    val friends: List<Friend>?,
  )

  data class Friend(val player: Player)

  /**
   * Each fragment result is non-null, matching the document, which spreads all four fragments on
   * every friend's player.
   */
  data class Player(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields,
  )

  companion object {
    /**
     * The four fragments at the end are all selected on NGPPlayer; profileIcon asks for the
     * SQUARE_320 size and can answer with either a url or an unavailable-error message.
     */
    const val DOCUMENT: String =
      "query NgpFriendshipFriends { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friends { player { __typename ...playerFields ...presenceFields ...socialEvidenceFields ...blockFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
  }
}
