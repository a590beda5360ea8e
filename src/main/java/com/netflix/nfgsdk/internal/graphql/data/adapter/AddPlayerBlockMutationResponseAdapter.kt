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
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.AddPlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.AddPlayerBlockResult
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.AddPlayerBlockSuccess
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.DuplicatePlayerBlockError
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.PlayerToBeBlockedNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.SelfPlayerBlockError

object AddPlayerBlockMutationResponseAdapter {
  object AddPlayerBlockAdapter : Adapter<AddPlayerBlock> {
    /**
     * The name must match the mutation's selection exactly, because index 0 in the read loop
     * refers to it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_addPlayerBlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPlayerBlock {
      var addPlayerBlock: AddPlayerBlockResult? = null

      // Any index other than 0 ends the loop, so only the listed field is captured here.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Passing true buffers the nested object, which the result adapter's rewinds depend on.
          0 -> addPlayerBlock =
              AddPlayerBlockResultAdapter.obj(true).fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }
      // The result is required. If the field never appeared, missingField throws instead of
      // returning a partial value.
      return AddPlayerBlock(
        addPlayerBlock = addPlayerBlock ?: missingField(reader, "ngpPlayerPrivacy_addPlayerBlock")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPlayerBlock,
    ) {
      writer.name("ngpPlayerPrivacy_addPlayerBlock")
      AddPlayerBlockResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.addPlayerBlock)
    }
  }

  /**
   * The result has four possible outcomes, and __typename decides which outcome's fields get
   * filled.
   */
  object AddPlayerBlockResultAdapter : Adapter<AddPlayerBlockResult> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockResult {
      var __typename: String? = null
      var success: AddPlayerBlockSuccess? = null
      var selfError: SelfPlayerBlockError? = null
      var duplicateError: DuplicatePlayerBlockError? = null
      var notFoundError: PlayerToBeBlockedNotFoundError? = null

      // Only __typename is read on this first pass. The outcome adapters read the rest after a
      // rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every type check below compares against __typename, so reading stops here if it is absent.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      val condition_0_fragment_src_PlayerBlockResult =
          possibleTypes("NGPPlayerPrivacy_AddPlayerBlockSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
      if (condition_0_fragment_src_PlayerBlockResult) {
        // rewind so the matching type adapter reads the whole object
        reader.rewind()
        success = AddPlayerBlockSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      // These checks are separate ifs, not else-if, so each matching branch rewinds again before
      // its own read. A branch whose check fails leaves its field null.
      val condition_1_fragment_src_PlayerBlockResult =
          possibleTypes("NGPPlayerPrivacy_SelfPlayerBlockError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
      if (condition_1_fragment_src_PlayerBlockResult) {
        reader.rewind()
        selfError = SelfPlayerBlockErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      val condition_2_fragment_src_PlayerBlockResult =
          possibleTypes("NGPPlayerPrivacy_DuplicatePlayerBlockError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
      if (condition_2_fragment_src_PlayerBlockResult) {
        reader.rewind()
        duplicateError = DuplicatePlayerBlockErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      val condition_3_fragment_src_PlayerBlockResult =
          possibleTypes("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
      if (condition_3_fragment_src_PlayerBlockResult) {
        reader.rewind()
        notFoundError = PlayerToBeBlockedNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // If no check matches, only __typename is set and all four outcome fields stay null.
      return AddPlayerBlockResult(
        __typename = __typename,
          success = success, selfError = selfError, duplicateError = duplicateError, notFoundError =
          notFoundError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPlayerBlockResult,
    ) {
      // The outcome adapters write their fields without opening an object, so those fields land
      // beside __typename in this same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.success != null) {
        AddPlayerBlockSuccessAdapter.toJson(writer, customScalarAdapters, value.success)
      }
      if (value.selfError != null) {
        SelfPlayerBlockErrorAdapter.toJson(writer, customScalarAdapters, value.selfError)
      }
      if (value.duplicateError != null) {
        DuplicatePlayerBlockErrorAdapter.toJson(writer, customScalarAdapters, value.duplicateError)
      }
      if (value.notFoundError != null) {
        PlayerToBeBlockedNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.notFoundError)
      }
    }
  }

  /**
   * A success with no blockedId in the JSON yields a null blockedId rather than an error.
   */
  object AddPlayerBlockSuccessAdapter : Adapter<AddPlayerBlockSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("blockedId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockSuccess {
      var blockedId: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> blockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddPlayerBlockSuccess(
        blockedId = blockedId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPlayerBlockSuccess,
    ) {
      writer.name("blockedId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.blockedId)
    }
  }

  /**
   * The three error adapters share one shape: a single nullable description, read and written the
   * same way.
   */
  object SelfPlayerBlockErrorAdapter : Adapter<SelfPlayerBlockError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfPlayerBlockError {
      var description: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SelfPlayerBlockError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SelfPlayerBlockError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object DuplicatePlayerBlockErrorAdapter : Adapter<DuplicatePlayerBlockError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DuplicatePlayerBlockError {
      var description: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DuplicatePlayerBlockError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DuplicatePlayerBlockError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object PlayerToBeBlockedNotFoundErrorAdapter :
      Adapter<PlayerToBeBlockedNotFoundError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerToBeBlockedNotFoundError {
      var description: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PlayerToBeBlockedNotFoundError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlayerToBeBlockedNotFoundError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
