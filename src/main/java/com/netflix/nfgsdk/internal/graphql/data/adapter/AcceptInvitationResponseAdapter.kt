package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.AcceptInvitationData
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.AcceptInvitationError
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.AcceptInvitationResult
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.AcceptInvitationSuccess
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.AssociatedPlayerLimitError
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.CurrentPlayerLimitError
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.InvitationNotFoundError

/**
 * Adapters for the accept-invitation response: one for the data root, one for the result, and one
 * for each kind of result.
 */
object AcceptInvitationResponseAdapter {
  object AcceptInvitationAdapter : Adapter<AcceptInvitationData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationData {
      var acceptInvitation: AcceptInvitationResult? = null
      // The loop runs while the returned index is 0, the only entry in RESPONSE_NAMES. If the key
      // repeats, the later value overwrites the earlier one.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        acceptInvitation = ResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
      }
      // If the field never appeared, acceptInvitation is still null here and the fallback call
      // receives the field name instead.
      return AcceptInvitationData(
        acceptInvitation = acceptInvitation ?: missingField(reader,
            RESPONSE_NAMES[0])
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcceptInvitationData
    ) {
      writer.name(RESPONSE_NAMES[0])
      ResultAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.acceptInvitation)
    }

    /**
     * Index 0 is the key used by both the read loop and toJson, so keep this list and those two
     * uses in step.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_acceptInvitation")
  }

  object ResultAdapter : Adapter<AcceptInvitationResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcceptInvitationResult {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without __typename the read stops here with an IllegalStateException carrying this
      // message, because every fragment choice below depends on it.
      val __typenameValue = checkNotNull(__typename) {
        "__typename was not found"
      }
      // Each matching fragment is read again from the start of the object.
      return AcceptInvitationResult(
          typename = __typenameValue,
          acceptInvitationSuccess = if (possibleTypes("NGPFriendship_AcceptInvitationSuccess").evaluate(customScalarAdapters.falseVariables, __typenameValue, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            SuccessAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          invitationNotFoundError = if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.falseVariables,
              __typenameValue, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          acceptInvitationError = if (possibleTypes("NGPFriendship_AcceptInvitationError").evaluate(customScalarAdapters.falseVariables, __typenameValue, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            AcceptInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          currentPlayerLimitError =
          if (possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typenameValue, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            CurrentLimitErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          associatedPlayerLimitError =
          if (possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typenameValue, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            AssociatedLimitErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcceptInvitationResult
    ) {
      // __typename is written before any fragment field, so reading this output back meets it
      // first.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Each fragment writes its fields straight into the same object with no key of its own,
      // mirroring how fromJson reads every fragment from that one object.
      value.acceptInvitationSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.invitationNotFoundError?.let { NotFoundErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.acceptInvitationError?.let { AcceptInvitationErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.currentPlayerLimitError?.let { CurrentLimitErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.associatedPlayerLimitError?.let { AssociatedLimitErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }

    /**
     * Only __typename is collected in the first pass; every other field is left for the fragment
     * adapters.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object SuccessAdapter : Adapter<AcceptInvitationSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcceptInvitationSuccess {
      // senderId stays null when the key is absent, and nothing here rejects that.
      var senderId: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return AcceptInvitationSuccess(
        senderId = senderId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcceptInvitationSuccess
    ) {
      // The key is written even when senderId is null.
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }

    private val RESPONSE_NAMES: List<String> = listOf("senderId")
  }

  object NotFoundErrorAdapter : Adapter<InvitationNotFoundError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InvitationNotFoundError {
      // description stays null when the key is absent, so a missing message is not an error.
      var description: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return InvitationNotFoundError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InvitationNotFoundError
    ) {
      // The key is written even when description is null.
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }

  object AcceptInvitationErrorAdapter : Adapter<AcceptInvitationError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcceptInvitationError {
      var description: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return AcceptInvitationError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcceptInvitationError
    ) {
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }

  object CurrentLimitErrorAdapter : Adapter<CurrentPlayerLimitError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentPlayerLimitError {
      var description: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return CurrentPlayerLimitError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentPlayerLimitError
    ) {
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }

  object AssociatedLimitErrorAdapter : Adapter<AssociatedPlayerLimitError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AssociatedPlayerLimitError {
      var description: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return AssociatedPlayerLimitError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AssociatedPlayerLimitError
    ) {
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }
}
