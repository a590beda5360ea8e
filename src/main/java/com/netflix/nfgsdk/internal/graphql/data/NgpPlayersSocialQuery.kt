/*
 * Models the NgpPlayersSocial GraphQL query, which looks up a list of player ids and gets back,
 * for each, either social data or an error. The userIds property is written as the $userIds
 * variable by the variables adapter, and adapter() parses the reply into Data. Each NgpPlayer
 * keeps its __typename and three nullable fields, one for each type condition in the document. The
 * NGPPlayer branch holds five fragment objects with profile, presence, friendship, social evidence
 * and block data. Each error branch holds the requested playerId and an optional localized
 * description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersSocialQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersSocialQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.PlayersSelections

/**
 * $userIds is declared as a non-null list of non-null IDs, so a null element cannot be sent,
 * though an empty list is a valid value.
 */
data class NgpPlayersSocialQuery(
  val userIds: List<String>,
) : Query<NgpPlayersSocialQuery.Data> {
  override fun id(): String = "a04eb32f-9633-4c7d-8d34-00d9aaf95c55"

  override fun document(): String = Document.text()

  override fun name(): String = "NgpPlayersSocial"

  override fun serializeVariables(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    NgpPlayersSocialQueryVariablesAdapter.serializeVariables(writer, this, adapters)
  }

  override fun adapter(): Adapter<Data> = NgpPlayersSocialQueryResponseAdapter.Data.obj()

  /**
   * The root field is built on the Query type from PlayersSelections and names the selections that
   * the Apollo runtime follows when it walks the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(
          PlayersSelections.selections).build()

  /**
   * A found player exposes its id only inside playerFields, while the error branches carry
   * playerId directly.
   */
  data class Data(
    val ngpPlayers: List<NgpPlayer>?,
  ) : Query.Data

  /**
   * The type conditions are keyed by __typename. For example, an entry whose __typename is
   * NGPPlayerLookupError matches only the NGPPlayerLookupError condition.
   */
  data class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
  )

  /**
   * All five fragments are spread under the single NGPPlayer condition, so each is non-null
   * whenever this branch is present.
   */
  data class OnNGPPlayer(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields,
  )

  data class OnNGPPlayerNotFoundError(
    val __typename: String,
    /**
     * The player ID that was requested.
     */
    val playerId: String,
    val localizedDescription: LocalizedDescription?,
  )

  /**
   * LocalizedDescription and LocalizedDescription1 have the same shape because each error branch
   * selects localizedDescription on its own.
   */
  data class LocalizedDescription(
    val value: String?,
  )

  data class OnNGPPlayerLookupError(
    val __typename: String,
    /**
     * The player ID that was requested.
     */
    val playerId: String,
    val localizedDescription: LocalizedDescription1?,
  )

  data class LocalizedDescription1(
    val value: String?,
  )

  companion object Document {
    /**
     * The fragment definitions follow the operation in the same string. profileIcon is requested
     * at SQUARE_320 and can resolve to an error type that carries a message instead of a url.
     */
    fun text(): String = "query NgpPlayersSocial(\$userIds: [ID!]!) { ngpPlayers(playerIds: \$userIds) { __typename ... on NGPPlayer { __typename ...playerFields ...presenceFields ...friendshipFields ...socialEvidenceFields ...blockFields } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment friendshipFields on NGPPlayer { friendship { status } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"

  }
}
