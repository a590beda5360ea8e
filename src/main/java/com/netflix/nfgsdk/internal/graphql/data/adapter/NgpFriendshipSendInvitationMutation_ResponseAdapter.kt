/*
 * Turns the JSON result of the send-invitation mutation into
 * NgpFriendshipSendInvitationMutation.Data and back. Data reads the "ngpFriendship_sendInvitation"
 * object through a buffered obj(true) wrapper. NgpFriendshipSendInvitationAdapter first scans that
 * object for __typename. Then, for each of six result types whose name matches, it rewinds the
 * buffer and hands the whole object to that type's adapter. The success type carries receiverId,
 * while the five error types each carry only a nullable description. toJson reverses this, writing
 * __typename followed by the fields of whichever member is set, all in one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation

/**
 * Response adapters of NgpFriendshipSendInvitationMutation: the ngpFriendship_sendInvitation outcome and its members.
 */
object NgpFriendshipSendInvitationMutation_ResponseAdapter {
  object Data : Adapter<NgpFriendshipSendInvitationMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_sendInvitation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitationMutation.Data {
      var ngpFriendship_sendInvitation: NgpFriendshipSendInvitationMutation.NgpFriendshipSendInvitation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered wrapper is what makes the six rewind() calls in
          // NgpFriendshipSendInvitationAdapter possible; a reader without it could not return to
          // the start of the object.
          0 -> ngpFriendship_sendInvitation = NgpFriendshipSendInvitationAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required. If the key never appears, the variable stays null and missingField
      // throws, so Data is never built without it.
      return NgpFriendshipSendInvitationMutation.Data(ngpFriendship_sendInvitation ?: missingField(reader, "ngpFriendship_sendInvitation"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitationMutation.Data) {
      writer.name("ngpFriendship_sendInvitation")
      // On the write side obj(true) wraps the member's fields in their own object, the same nested
      // shape that fromJson expects under this key.
      NgpFriendshipSendInvitationAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendshipSendInvitation)
    }
  }

  /**
   * __typename decides which member below is read; each one re-reads the buffered object.
   */
  object NgpFriendshipSendInvitationAdapter : Adapter<NgpFriendshipSendInvitationMutation.NgpFriendshipSendInvitation> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitationMutation.NgpFriendshipSendInvitation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read as a non-null string, so a JSON null here throws before the null
          // check below is reached.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every member check depends on __typename, so an object without it is rejected before any
      // member adapter runs.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      var onNGPFriendship_SendInvitationSuccess: NgpFriendshipSendInvitationMutation.OnNGPFriendship_SendInvitationSuccess? = null
      // Each check compares __typename with one distinct type name, so a single response fills at
      // most one of the six members. A name that matches none of them leaves all six null, and
      // that is still returned. Example: __typename "NGPFriendship_DuplicateInvitationError" skips
      // this block and fills only onNGPFriendship_DuplicateInvitationError with its description;
      // the other five stay null.
      if (possibleTypes("NGPFriendship_SendInvitationSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each rewind() returns to the start of the object, because the scan for __typename may
        // already have moved past fields that the member adapter needs.
        reader.rewind()
        onNGPFriendship_SendInvitationSuccess = OnNGPFriendship_SendInvitationSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPFriendship_DuplicateInvitationError: NgpFriendshipSendInvitationMutation.OnNGPFriendship_DuplicateInvitationError? = null
      if (possibleTypes("NGPFriendship_DuplicateInvitationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPFriendship_DuplicateInvitationError = OnNGPFriendship_DuplicateInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPFriendship_FriendshipAlreadyExistsError: NgpFriendshipSendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError? = null
      if (possibleTypes("NGPFriendship_FriendshipAlreadyExistsError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPFriendship_FriendshipAlreadyExistsError = OnNGPFriendship_FriendshipAlreadyExistsErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPFriendship_SendInvitationError: NgpFriendshipSendInvitationMutation.OnNGPFriendship_SendInvitationError? = null
      if (possibleTypes("NGPFriendship_SendInvitationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPFriendship_SendInvitationError = OnNGPFriendship_SendInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPFriendship_CurrentPlayerFriendshipLimitError: NgpFriendshipSendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError? = null
      if (possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPFriendship_CurrentPlayerFriendshipLimitError = OnNGPFriendship_CurrentPlayerFriendshipLimitErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPFriendship_AssociatedPlayerFriendshipLimitError: NgpFriendshipSendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError? = null
      if (possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPFriendship_AssociatedPlayerFriendshipLimitError = OnNGPFriendship_AssociatedPlayerFriendshipLimitErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // The constructor arguments are positional: success first, then the five error members in
      // the same order as the checks above.
      return NgpFriendshipSendInvitationMutation.NgpFriendshipSendInvitation(__typename, onNGPFriendship_SendInvitationSuccess, onNGPFriendship_DuplicateInvitationError, onNGPFriendship_FriendshipAlreadyExistsError, onNGPFriendship_SendInvitationError, onNGPFriendship_CurrentPlayerFriendshipLimitError, onNGPFriendship_AssociatedPlayerFriendshipLimitError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitationMutation.NgpFriendshipSendInvitation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only members that are set get written. Each member adapter writes bare field names without
      // opening an object, so the output is {"__typename": ..., receiverId or description}, and
      // fromJson reads it back into the same member.
      value.onNGPFriendship_SendInvitationSuccess?.let { OnNGPFriendship_SendInvitationSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_DuplicateInvitationError?.let { OnNGPFriendship_DuplicateInvitationErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_FriendshipAlreadyExistsError?.let { OnNGPFriendship_FriendshipAlreadyExistsErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_SendInvitationError?.let { OnNGPFriendship_SendInvitationErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_CurrentPlayerFriendshipLimitError?.let { OnNGPFriendship_CurrentPlayerFriendshipLimitErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.let { OnNGPFriendship_AssociatedPlayerFriendshipLimitErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the success member. receiverId is nullable, so an absent or null value gives null
   * instead of an error.
   */
  object OnNGPFriendship_SendInvitationSuccessAdapter : Adapter<NgpFriendshipSendInvitationMutation.OnNGPFriendship_SendInvitationSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("receiverId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitationMutation.OnNGPFriendship_SendInvitationSuccess {
      var receiverId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> receiverId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipSendInvitationMutation.OnNGPFriendship_SendInvitationSuccess(receiverId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitationMutation.OnNGPFriendship_SendInvitationSuccess) {
      writer.name("receiverId")
      // The name is written even when receiverId is null, which gives "receiverId": null in the
      // output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
    }
  }

  /**
   * Reads the duplicate-invitation member. This adapter and the four error adapters after it share
   * one shape: a single optional description read with NullableStringAdapter, so missing or null
   * input yields a null description.
   */
  object OnNGPFriendship_DuplicateInvitationErrorAdapter : Adapter<NgpFriendshipSendInvitationMutation.OnNGPFriendship_DuplicateInvitationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitationMutation.OnNGPFriendship_DuplicateInvitationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipSendInvitationMutation.OnNGPFriendship_DuplicateInvitationError(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitationMutation.OnNGPFriendship_DuplicateInvitationError) {
      writer.name("description")
      // description is always written, as null when unset, so the key is present after a round
      // trip.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object OnNGPFriendship_FriendshipAlreadyExistsErrorAdapter : Adapter<NgpFriendshipSendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipSendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Builds the generic send-invitation error member from its description, the same way as the
   * adapters around it.
   */
  object OnNGPFriendship_SendInvitationErrorAdapter : Adapter<NgpFriendshipSendInvitationMutation.OnNGPFriendship_SendInvitationError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitationMutation.OnNGPFriendship_SendInvitationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipSendInvitationMutation.OnNGPFriendship_SendInvitationError(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitationMutation.OnNGPFriendship_SendInvitationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Builds the current-player limit member. fromJson above selects it only when __typename is
   * "NGPFriendship_CurrentPlayerFriendshipLimitError".
   */
  object OnNGPFriendship_CurrentPlayerFriendshipLimitErrorAdapter : Adapter<NgpFriendshipSendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipSendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Builds the associated-player limit member. It is selected only when __typename is
   * "NGPFriendship_AssociatedPlayerFriendshipLimitError".
   */
  object OnNGPFriendship_AssociatedPlayerFriendshipLimitErrorAdapter : Adapter<NgpFriendshipSendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipSendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
