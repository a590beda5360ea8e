package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.l_2
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.AddPlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.AddPlayerBlockResult
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.AddPlayerBlockSuccess
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.DuplicatePlayerBlockError
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.PlayerToBeBlockedNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation.SelfPlayerBlockError
import t2.f_2
import t2.g_2

object AddPlayerBlockMutationResponseAdapter {
  object AddPlayerBlockAdapter : Adapter<AddPlayerBlock> {
    /**
     * The name must match the mutation's selection exactly, because index 0 in the read loop
     * refers to it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_addPlayerBlock")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AddPlayerBlock {
      var addPlayerBlock: AddPlayerBlockResult? = null

      // Any index other than 0 ends the loop, so only the listed field is captured here.
      loop@ while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          // Passing true buffers the nested object, which the result adapter's rewinds depend on.
          0 -> addPlayerBlock =
              Adapters.obj(AddPlayerBlockResultAdapter, true).fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }
      // The result is required. If the field never appeared, missingField throws instead of
      // returning a partial value.
      return AddPlayerBlock(
        addPlayerBlock = addPlayerBlock ?: Assertions.missingField(reader, "ngpPlayerPrivacy_addPlayerBlock")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPlayerBlock,
    ) {
      writer.name("ngpPlayerPrivacy_addPlayerBlock")
      Adapters.obj(AddPlayerBlockResultAdapter, true).toJson(writer, customScalarAdapters, value.addPlayerBlock)
    }
  }

  /**
   * The result has four possible outcomes, and __typename decides which outcome's fields get
   * filled.
   */
  object AddPlayerBlockResultAdapter : Adapter<AddPlayerBlockResult> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockResult {
      var __typename: String? = null
      var success: AddPlayerBlockSuccess? = null
      var selfError: SelfPlayerBlockError? = null
      var duplicateError: DuplicatePlayerBlockError? = null
      var notFoundError: PlayerToBeBlockedNotFoundError? = null

      // Only __typename is read on this first pass. The outcome adapters read the rest after a
      // rewind.
      loop@ while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every type check below compares against __typename, so reading stops here if it is absent.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      val condition_0_fragment_src_PlayerBlockResult =
          l_2.b(l_2.e("NGPPlayerPrivacy_AddPlayerBlockSuccess"),
          customScalarAdapters.c, __typename, customScalarAdapters.d, null)
      if (condition_0_fragment_src_PlayerBlockResult) {
        // rewind so the matching type adapter reads the whole object
        reader.i()
        success = AddPlayerBlockSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      // These checks are separate ifs, not else-if, so each matching branch rewinds again before
      // its own read. A branch whose check fails leaves its field null.
      val condition_1_fragment_src_PlayerBlockResult =
          l_2.b(l_2.e("NGPPlayerPrivacy_SelfPlayerBlockError"),
          customScalarAdapters.c, __typename, customScalarAdapters.d, null)
      if (condition_1_fragment_src_PlayerBlockResult) {
        reader.i()
        selfError = SelfPlayerBlockErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      val condition_2_fragment_src_PlayerBlockResult =
          l_2.b(l_2.e("NGPPlayerPrivacy_DuplicatePlayerBlockError"),
          customScalarAdapters.c, __typename, customScalarAdapters.d, null)
      if (condition_2_fragment_src_PlayerBlockResult) {
        reader.i()
        duplicateError = DuplicatePlayerBlockErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      val condition_3_fragment_src_PlayerBlockResult =
          l_2.b(l_2.e("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError"),
          customScalarAdapters.c, __typename, customScalarAdapters.d, null)
      if (condition_3_fragment_src_PlayerBlockResult) {
        reader.i()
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
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPlayerBlockResult,
    ) {
      // The outcome adapters write their fields without opening an object, so those fields land
      // beside __typename in this same object.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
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

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockSuccess {
      var blockedId: String? = null

      loop@ while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> blockedId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddPlayerBlockSuccess(
        blockedId = blockedId
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPlayerBlockSuccess,
    ) {
      writer.name("blockedId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.blockedId)
    }
  }

  /**
   * The three error adapters share one shape: a single nullable description, read and written the
   * same way.
   */
  object SelfPlayerBlockErrorAdapter : Adapter<SelfPlayerBlockError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SelfPlayerBlockError {
      var description: String? = null

      loop@ while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SelfPlayerBlockError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SelfPlayerBlockError,
    ) {
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object DuplicatePlayerBlockErrorAdapter : Adapter<DuplicatePlayerBlockError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DuplicatePlayerBlockError {
      var description: String? = null

      loop@ while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DuplicatePlayerBlockError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DuplicatePlayerBlockError,
    ) {
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object PlayerToBeBlockedNotFoundErrorAdapter :
      Adapter<PlayerToBeBlockedNotFoundError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PlayerToBeBlockedNotFoundError {
      var description: String? = null

      loop@ while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PlayerToBeBlockedNotFoundError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlayerToBeBlockedNotFoundError,
    ) {
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
