/*
 * Defines a GraphQL mutation that updates one player privacy setting and reads back either a
 * success or an error result. The instance keeps the typed input, writes it as request variables
 * through its variables adapter, and decodes the reply with the Data adapter from adapter().
 * rootField describes the selection under "data" for the schema's Mutation type. The reply's
 * __typename shows which of the two fragment objects holds the outcome, and equality depends only
 * on the input.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpdatePrivacySettingAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.NpgPrivacySettingUpdateMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UpdatePrivacySettingSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingInput
import com.apollographql.apollo.api.json.JsonWriter

class NpgPrivacySettingUpdateMutation(
  val input: NGPPlayerPrivacy_UpdatePrivacySettingInput,
) : Mutation<NpgPrivacySettingUpdateMutation.Data> {
  /**
   * Returns a constant identifier string that is the same for all instances.
   */
  override fun id(): String = "970e4834-9b0b-4131-a05b-7e901e09ba57"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NpgPrivacySettingUpdate"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withNulls: Boolean,
  ) {
    // withNulls is not forwarded; serialization reads input from this instance through the
    // adapter.
    NpgPrivacySettingUpdateMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj(false) gives an object adapter that reads fields in place rather than buffering the object
   * first.
   */
  override fun adapter(): Adapter<Data> = UpdatePrivacySettingAdapters.DataAdapter.obj(false)

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
      .selections(UpdatePrivacySettingSelections.selections)
      .build()

  data class Data(
    val ngpPlayerPrivacy_updatePrivacySetting: NgpPlayerPrivacy_updatePrivacySetting,
  ) : Mutation.Data

  /**
   * Instances with equal input compare equal regardless of identity, and hashCode below uses the
   * same single field.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NpgPrivacySettingUpdateMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String {
    return "NpgPrivacySettingUpdateMutation(input=$input)"
  }

  /**
   * __typename is always requested; the success field and the error field each match one inline
   * fragment, so a success reply fills only the first and an error reply only the second.
   */
  data class NgpPlayerPrivacy_updatePrivacySetting(
    val __typename: String,
    val onNGPPlayerPrivacy_UpdatePrivacySettingSuccess: OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess?,
    val onNGPPlayerPrivacy_UpdatePrivacySettingError: OnNGPPlayerPrivacy_UpdatePrivacySettingError?,
  )

  /**
   * Unlike the error's description, setting is non-null, so a success fragment must carry a value.
   */
  data class OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
    val setting: String,
  )

  data class OnNGPPlayerPrivacy_UpdatePrivacySettingError(
    val description: String?,
  )

  companion object {
	/**
	 * Gives the same document text as document() without needing an instance.
	 */
	fun text(): String = OPERATION_DOCUMENT

    /**
     * ${"$"} writes a literal dollar sign so that $input reaches the server as a GraphQL variable
     * reference.
     */
    private const val OPERATION_DOCUMENT: String =
        "mutation NpgPrivacySettingUpdate(${"$"}input: NGPPlayerPrivacy_UpdatePrivacySettingInput!) { ngpPlayerPrivacy_updatePrivacySetting(input: ${"$"}input) { __typename ... on NGPPlayerPrivacy_UpdatePrivacySettingSuccess { setting } ... on NGPPlayerPrivacy_UpdatePrivacySettingError { description } } }"
  }
}
