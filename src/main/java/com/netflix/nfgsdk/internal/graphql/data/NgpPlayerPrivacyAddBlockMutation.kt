/*
 * Defines a GraphQL mutation that sends one input value to add a player block and reads back a
 * result whose concrete type can vary. The instance holds the input, writes it as the request
 * variables through the variables adapter, and parses the reply with the response adapter returned
 * by adapter(). rootField gives the compiled selection tree rooted at "data" under the schema's
 * Mutation type. The parsed Data carries one field: its __typename says which outcome came back,
 * and each outcome has its own nullable fragment object. Equality and hashing depend only on the
 * input.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AddPlayerBlockMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerPrivacyAddBlockMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AddPlayerBlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.HttpClientStack
import com.apollographql.apollo.api.json.JsonWriter

class NgpPlayerPrivacyAddBlockMutation(
  val input: HttpClientStack,
) : Mutation<NgpPlayerPrivacyAddBlockMutation.Data>
    {
  /**
   * Returns a fixed identifier string that is the same for every instance, whatever the input.
   */
  override fun id(): String = "3f189ecc-5b41-4622-8394-08f8c12f4fa3"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpPlayerPrivacyAddBlock"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withNulls: Boolean,
  ) {
    // The withNulls flag is not passed on; the variables adapter reads the input from this
    // instance.
    NgpPlayerPrivacyAddBlockMutation_VariablesAdapter.writeVariables(writer, this, customScalarAdapters)
  }

  /**
   * Passing false to obj makes an object adapter that reads the JSON object where it stands,
   * without first buffering it into a map.
   */
  override fun adapter(): Adapter<Data> = AddPlayerBlockMutationResponseAdapter.AddPlayerBlockAdapter.obj(false)

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
      .selections(AddPlayerBlockSelections.addPlayerBlock)
      .build()

  data class Data(
    val ngpPlayerPrivacy_addPlayerBlock: NgpPlayerPrivacy_addPlayerBlock,
  ) : Mutation.Data

  /**
   * Only input is compared, so two mutations built from equal inputs are equal and hash alike, for
   * example as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayerPrivacyAddBlockMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String {
    return "NgpPlayerPrivacyAddBlockMutation(input=$input)"
  }

  /**
   * Each on… field matches one inline fragment in the document, so a fragment's object should be
   * present only when __typename names that type, and the other three stay null.
   */
  data class NgpPlayerPrivacy_addPlayerBlock(
    val __typename: String,
    val onNGPPlayerPrivacy_AddPlayerBlockSuccess: OnNGPPlayerPrivacy_AddPlayerBlockSuccess?,
    val onNGPPlayerPrivacy_SelfPlayerBlockError: OnNGPPlayerPrivacy_SelfPlayerBlockError?,
    val onNGPPlayerPrivacy_DuplicatePlayerBlockError: OnNGPPlayerPrivacy_DuplicatePlayerBlockError?,
    val onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError: OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError?,
  )

  /**
   * blockedId is nullable, so a success result may still come back without an id.
   */
  data class OnNGPPlayerPrivacy_AddPlayerBlockSuccess(
    val blockedId: String?,
  )

  data class OnNGPPlayerPrivacy_SelfPlayerBlockError(
    val description: String?,
  )

  data class OnNGPPlayerPrivacy_DuplicatePlayerBlockError(
    val description: String?,
  )

  data class OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(
    val description: String?,
  )

  companion object {
	/**
	 * Returns the same document as document() but needs no instance.
	 */
	fun text(): String = OPERATION_DOCUMENT

    /**
     * ${"$"} puts a literal dollar sign into the string, so $input stays a GraphQL variable
     * instead of becoming a Kotlin string template.
     */
    private const val OPERATION_DOCUMENT: String =
        "mutation NgpPlayerPrivacyAddBlock(${"$"}input: NGPPlayerPrivacy_AddPlayerBlockInput!) { ngpPlayerPrivacy_addPlayerBlock(input: ${"$"}input) { __typename ... on NGPPlayerPrivacy_AddPlayerBlockSuccess { blockedId } ... on NGPPlayerPrivacy_SelfPlayerBlockError { description } ... on NGPPlayerPrivacy_DuplicatePlayerBlockError { description } ... on NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError { description } } }"
  }
}
