/*
 * Converts the JSON response of the add-player-block mutation into Data and back.
 * AddPlayerBlockAdapter reads the single top-level field and passes its object to
 * AddPlayerBlockResultAdapter. That adapter reads __typename, then rewinds so that the per-type
 * adapter whose type name matches can read the same object again. The rewind works only because
 * obj(true) buffers the nested object. Writing runs the same path in reverse: it emits __typename
 * and then the fields of whichever per-type value is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.NgpPlayerPrivacy_addPlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError

object AddPlayerBlockMutationResponseAdapter {
  object AddPlayerBlockAdapter : Adapter<Data> {
    /**
     * A name's position in this list is the index selectName returns, so 0 in the when below means
     * ngpPlayerPrivacy_addPlayerBlock.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_addPlayerBlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var ngpPlayerPrivacy_addPlayerBlock: NgpPlayerPrivacy_addPlayerBlock? = null

      // Reads names until selectName gives a result other than 0. If the field appears more than
      // once, the last value read is kept.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets AddPlayerBlockResultAdapter rewind it
          // and read it a second time by type.
          0 -> ngpPlayerPrivacy_addPlayerBlock =
              AddPlayerBlockResultAdapter.obj(true).fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }
      // The field is required. If it never appeared, missingField raises an error instead of
      // building Data.
      return Data(
        ngpPlayerPrivacy_addPlayerBlock = ngpPlayerPrivacy_addPlayerBlock ?: missingField(reader, "ngpPlayerPrivacy_addPlayerBlock")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data,
    ) {
      // No beginObject here, because the caller opens the top-level object. obj(true) opens and
      // closes the nested result object around AddPlayerBlockResultAdapter.
      writer.name("ngpPlayerPrivacy_addPlayerBlock")
      AddPlayerBlockResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_addPlayerBlock)
    }
  }

  /**
   * Reads a union-style result: __typename plus four optional per-type values. Each check below
   * names a different single type, so at most one of the four values can be set.
   */
  object AddPlayerBlockResultAdapter : Adapter<NgpPlayerPrivacy_addPlayerBlock> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacy_addPlayerBlock {
      var __typename: String? = null
      var onNGPPlayerPrivacy_AddPlayerBlockSuccess: OnNGPPlayerPrivacy_AddPlayerBlockSuccess? = null
      var onNGPPlayerPrivacy_SelfPlayerBlockError: OnNGPPlayerPrivacy_SelfPlayerBlockError? = null
      var onNGPPlayerPrivacy_DuplicatePlayerBlockError: OnNGPPlayerPrivacy_DuplicatePlayerBlockError? = null
      var onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError: OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError? = null

      // The first pass captures only __typename. All other fields are left for the per-type
      // adapter to read after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without a typename no branch can be chosen, so reading stops here with
      // IllegalStateException.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // evaluate is true only when __typename equals NGPPlayerPrivacy_AddPlayerBlockSuccess. For
      // example, __typename NGPPlayerPrivacy_SelfPlayerBlockError makes this false and the second
      // check true.
      val condition_0_fragment_src_PlayerBlockResult =
          possibleTypes("NGPPlayerPrivacy_AddPlayerBlockSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
      if (condition_0_fragment_src_PlayerBlockResult) {
        // rewind so the matching type adapter reads the whole object
        reader.rewind()
        onNGPPlayerPrivacy_AddPlayerBlockSuccess = AddPlayerBlockSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      val condition_1_fragment_src_PlayerBlockResult =
          possibleTypes("NGPPlayerPrivacy_SelfPlayerBlockError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
      if (condition_1_fragment_src_PlayerBlockResult) {
        // Each branch rewinds on its own, because the four checks are independent and the first
        // pass has already moved the reader past __typename.
        reader.rewind()
        onNGPPlayerPrivacy_SelfPlayerBlockError = SelfPlayerBlockErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      val condition_2_fragment_src_PlayerBlockResult =
          possibleTypes("NGPPlayerPrivacy_DuplicatePlayerBlockError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
      if (condition_2_fragment_src_PlayerBlockResult) {
        reader.rewind()
        onNGPPlayerPrivacy_DuplicatePlayerBlockError = DuplicatePlayerBlockErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      val condition_3_fragment_src_PlayerBlockResult =
          possibleTypes("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
      if (condition_3_fragment_src_PlayerBlockResult) {
        reader.rewind()
        onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError = PlayerToBeBlockedNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // An unrecognised __typename still succeeds: all four per-type values stay null and only
      // __typename is kept.
      return NgpPlayerPrivacy_addPlayerBlock(
        __typename = __typename,
          onNGPPlayerPrivacy_AddPlayerBlockSuccess = onNGPPlayerPrivacy_AddPlayerBlockSuccess, onNGPPlayerPrivacy_SelfPlayerBlockError = onNGPPlayerPrivacy_SelfPlayerBlockError, onNGPPlayerPrivacy_DuplicatePlayerBlockError = onNGPPlayerPrivacy_DuplicatePlayerBlockError, onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError =
          onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerPrivacy_addPlayerBlock,
    ) {
      // Writes into the object that obj(true) has already opened. The fields of any non-null
      // per-type value follow __typename in that same object rather than under a nested name.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPPlayerPrivacy_AddPlayerBlockSuccess != null) {
        AddPlayerBlockSuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_AddPlayerBlockSuccess)
      }
      if (value.onNGPPlayerPrivacy_SelfPlayerBlockError != null) {
        SelfPlayerBlockErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_SelfPlayerBlockError)
      }
      if (value.onNGPPlayerPrivacy_DuplicatePlayerBlockError != null) {
        DuplicatePlayerBlockErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_DuplicatePlayerBlockError)
      }
      if (value.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError != null) {
        PlayerToBeBlockedNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError)
      }
    }
  }

  /**
   * A onNGPPlayerPrivacy_AddPlayerBlockSuccess with no blockedId in the JSON yields a null blockedId rather than an error.
   */
  object AddPlayerBlockSuccessAdapter : Adapter<OnNGPPlayerPrivacy_AddPlayerBlockSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("blockedId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayerPrivacy_AddPlayerBlockSuccess {
      var blockedId: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> blockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return OnNGPPlayerPrivacy_AddPlayerBlockSuccess(
        blockedId = blockedId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPPlayerPrivacy_AddPlayerBlockSuccess,
    ) {
      // blockedId is always written, and a null value is written as an explicit JSON null rather
      // than left out.
      writer.name("blockedId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.blockedId)
    }
  }

  /**
   * This adapter and the two error adapters after it share one shape: a single optional
   * description, which is null when the field is missing or is JSON null.
   */
  object SelfPlayerBlockErrorAdapter : Adapter<OnNGPPlayerPrivacy_SelfPlayerBlockError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayerPrivacy_SelfPlayerBlockError {
      var description: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return OnNGPPlayerPrivacy_SelfPlayerBlockError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPPlayerPrivacy_SelfPlayerBlockError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same reading and writing as SelfPlayerBlockErrorAdapter; only the result type differs.
   */
  object DuplicatePlayerBlockErrorAdapter : Adapter<OnNGPPlayerPrivacy_DuplicatePlayerBlockError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayerPrivacy_DuplicatePlayerBlockError {
      var description: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return OnNGPPlayerPrivacy_DuplicatePlayerBlockError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPPlayerPrivacy_DuplicatePlayerBlockError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same reading and writing as SelfPlayerBlockErrorAdapter; only the result type differs.
   */
  object PlayerToBeBlockedNotFoundErrorAdapter :
      Adapter<OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError {
      var description: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError,
    ) {
      // description is written even when null, so the error object always carries this key.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
