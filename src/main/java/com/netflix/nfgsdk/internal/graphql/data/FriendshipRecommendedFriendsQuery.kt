/*
 * Describes a GraphQL query without variables that fetches the current player's friend
 * recommendations, and the typed tree it is read into. Data holds an optional NgpCurrentPlayer,
 * whose OnNGPCurrentPlayer part carries the player id and a list of FriendshipRecommendation. Each
 * recommendation pairs a reason with a Player assembled from four fragments. The query object
 * itself has no state, so equality depends on its class alone. QUERY_DOCUMENT carries the
 * operation followed by the fragment definitions it spreads.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.FriendshipRecommendedFriendsQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.FriendshipRecommendationsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendationReason

/**
 * Takes no constructor parameters, so every instance sends the same text and an empty variables
 * object.
 */
class FriendshipRecommendedFriendsQuery : Query<FriendshipRecommendedFriendsQuery.Data> {
  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the Data adapter so it reads the JSON object under "data".
   */
  override fun adapter(): Adapter<Data> = FriendshipRecommendedFriendsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named "data" of the schema Query type, selecting
   * FriendshipRecommendationsSelections.currentPlayer.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
    .selections(FriendshipRecommendationsSelections.currentPlayer)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) {
    // The query takes no variables.
  }

  /**
   * Compares only runtime classes, so any two instances are equal; null or any other class gives
   * false.
   */
  override fun equals(other: Any?): Boolean = other != null &&
      other::class == FriendshipRecommendedFriendsQuery::class

  /**
   * Hashing the class keeps hashCode consistent with equals, since every instance gets one shared
   * hash.
   */
  override fun hashCode(): Int = FriendshipRecommendedFriendsQuery::class.hashCode()

  /**
   * __typename records the concrete type returned for ngpCurrentPlayer; onNGPCurrentPlayer holds
   * the fields of the NGPCurrentPlayer inline fragment and is declared non-null.
   */
  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is NgpCurrentPlayer) {
        return false
      }

      if (__typename != other.__typename) {
        return false
      }

      if (onNGPCurrentPlayer != other.onNGPCurrentPlayer) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onNGPCurrentPlayer.hashCode()
      return result
    }

    companion object {
      const val STABLE: Int = 8
    }
  }

  /**
   * recommendationReason is a value of the schema enum FriendshipRecommendationReason; player
   * holds the recommended player's fields.
   */
  data class FriendshipRecommendation(
    val recommendationReason: FriendshipRecommendationReason,
    val player: Player,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is FriendshipRecommendation) {
        return false
      }

      if (recommendationReason != other.recommendationReason) {
        return false
      }

      if (player != other.player) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = recommendationReason.hashCode()
      result = 31 * result + player.hashCode()
      return result
    }

    companion object {
      const val STABLE: Int = 8
    }
  }

  /**
   * The four fragment objects are all read from the same NGPPlayer JSON object, so they describe
   * one player and share its __typename.
   */
  data class Player(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Player) {
        return false
      }

      if (__typename != other.__typename) {
        return false
      }

      if (playerFields != other.playerFields) {
        return false
      }

      if (presenceFields != other.presenceFields) {
        return false
      }

      if (socialEvidenceFields != other.socialEvidenceFields) {
        return false
      }

      if (blockFields != other.blockFields) {
        return false
      }

      return true
    }

    /**
     * Hashes the fields in declaration order with the multiply-by-31 step, so reordering the
     * properties changes every hash value.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerFields.hashCode()
      result = 31 * result + presenceFields.hashCode()
      result = 31 * result + socialEvidenceFields.hashCode()
      result = 31 * result + blockFields.hashCode()
      return result
    }

    companion object {
      const val STABLE: Int = 8
    }
  }

  /**
   * friendshipRecommendations is compared as a List, element by element in order, so the same
   * recommendations in a different order make two values unequal.
   */
  data class OnNGPCurrentPlayer(
    val id: String,
    val friendshipRecommendations: List<FriendshipRecommendation>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is OnNGPCurrentPlayer) {
        return false
      }

      if (id != other.id) {
        return false
      }

      if (friendshipRecommendations != other.friendshipRecommendations) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + friendshipRecommendations.hashCode()
      return result
    }

    companion object {
      const val STABLE: Int = 8
    }
  }

  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data) {
        return false
      }

      if (ngpCurrentPlayer != other.ngpCurrentPlayer) {
        return false
      }

      return true
    }

    /**
     * A missing current player hashes to 0.
     */
    override fun hashCode(): Int = ngpCurrentPlayer?.hashCode() ?: 0

    companion object {
      const val STABLE: Int = 8
    }
  }

  companion object {
    const val OPERATION_ID: String = "cc1b253c-0c0a-439d-9c12-0a74e50a992c"

    /**
     * Sends the operation text followed by the playerFields, presenceFields, socialEvidenceFields
     * and blockFields definitions it spreads; playerFields asks for a SQUARE_320 profile icon and
     * receives either its url or an error message.
     */
    val QUERY_DOCUMENT: String
      get() =
          "query NgpFriendshipRecommendedFriends { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipRecommendations { recommendationReason player { __typename ...playerFields ...presenceFields ...socialEvidenceFields ...blockFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"

    /**
     * Matches the operation name written inside QUERY_DOCUMENT and is what name() returns.
     */
    const val OPERATION_NAME: String = "NgpFriendshipRecommendedFriends"
  }
}
