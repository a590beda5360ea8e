/*
 * Builds a GraphQL mutation that submits a game moderation request about a player and reads back
 * whether it succeeded. Its single input variable is written by
 * NgpFriendshipReportPlayerMutationVariablesAdapter. The response adapter parses the reply into
 * Data, then ReportPlayer, then OnGameModerationResponse. The server field
 * submitGameModerationRequest is aliased to reportPlayer, and fields from the
 * GameModerationResponse inline fragment end up in onGameModerationResponse. Mutations compare and
 * hash by input alone, and the response classes compare by value over all of their fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus
import com.apollographql.apollo.api.json.JsonWriter

class NgpFriendshipReportPlayerMutation(
  val input: PlayerIdentityServiceStatus
) : Mutation<NgpFriendshipReportPlayerMutation.Data> {
  override fun document(): String = mutationText()

  override fun name(): String = "NgpFriendshipReportPlayer"

  /**
   * The root field is "data", typed by the schema's Mutation type. The selections from
   * ReportPlayerSelections have to match mutationText, because Apollo uses them when writing
   * results into the normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).
      selections(com.netflix.nfgsdk.internal.graphql.data.selections.ReportPlayerSelections.`getReportPlayerSelections$apollo_tooling`).
      build()

  /**
   * A fixed id that stands for this exact document. It has to change together with mutationText.
   */
  override fun id(): String = "3b8e341d-5f18-4d1d-a7da-04ecbaffa786"

  override fun serializeVariables(
    writer: JsonWriter,
    cache: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // withDefaults is not forwarded. The variables adapter takes this mutation and writes its
    // input field.
    com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipReportPlayerMutationVariablesAdapter.serializeVariables(writer, this, cache)
  }

  /**
   * obj(false) turns off Apollo's buffered mode for this object adapter.
   */
  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipReportPlayerMutation_ResponseAdapter.Data.obj(false)

  /**
   * Only input takes part in equality, so two mutations with equal input count as the same
   * operation.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NgpFriendshipReportPlayerMutation) {
      return false
    }
    if (input != other.input) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  override fun toString(): String = "NgpFriendshipReportPlayerMutation(input=$input)"

  /**
   * reportPlayer is non-null, which matches the selection on the server's submit field.
   */
  class Data(
    val reportPlayer: ReportPlayer
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (reportPlayer != other.reportPlayer) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = reportPlayer.hashCode()
      return result
    }

    override fun toString(): String = "Data(reportPlayer=$reportPlayer)"
  }

  /**
   * The query selects __typename so the parser can check the concrete type before applying the ...
   * on GameModerationResponse fragment.
   */
  class ReportPlayer(
    val __typename: String,
    val onGameModerationResponse: OnGameModerationResponse
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ReportPlayer) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (onGameModerationResponse != other.onGameModerationResponse) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + onGameModerationResponse.hashCode()
      return result
    }

    override fun toString(): String =
        "ReportPlayer(__typename=$__typename, onGameModerationResponse=$onGameModerationResponse)"
  }

  class OnGameModerationResponse(
    val isSuccess: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnGameModerationResponse) {
        return false
      }
      if (isSuccess != other.isSuccess) {
        return false
      }
      return true
    }

    /**
     * A null isSuccess hashes to 0. Otherwise the standard Boolean hash applies, which is 1231 for
     * true and 1237 for false.
     */
    override fun hashCode(): Int {
      var result = isSuccess?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "OnGameModerationResponse(isSuccess=$isSuccess)"
  }

  companion object {
    /**
     * The dollar signs are escaped to avoid Kotlin string templates. The variable is the non-null
     * SubmitGameModerationInput!, and it is passed as the request argument.
     */
    fun mutationText(): String =
        "mutation NgpFriendshipReportPlayer(\$input: SubmitGameModerationInput!) { reportPlayer: submitGameModerationRequest(request: \$input) { __typename ... on GameModerationResponse { isSuccess } } }"
  }
}
