/*
 * Converts the Data result of FriendshipAcceptInvitationMutation to and from JSON.
 * AcceptInvitationAdapter reads the one top-level field and passes its object to ResultAdapter
 * through a buffered obj wrapper. ResultAdapter first reads __typename, then rewinds and lets the
 * fragment adapter for that type read the same object a second time. Each of the five fragment
 * adapters reads and writes a single nullable string. Writing takes the same path and puts the
 * type name and the matched fragment's field side by side in one JSON object.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAcceptInvitationMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAcceptInvitationMutation.NgpFriendshipAcceptInvitation
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError

object AcceptInvitationResponseAdapter {
  /**
   * Reads and writes the top-level Data object, whose one field is required and must not be null.
   */
  object AcceptInvitationAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var ngpFriendship_acceptInvitation: NgpFriendshipAcceptInvitation? = null
      // The loop goes on while the next recognised name is index 0. It stops when selectName
      // returns anything else, so unknown keys never reach the body. If the key appears twice, the
      // later value replaces the earlier one.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // obj(true) opens and closes the nested JSON object around ResultAdapter. The true
        // argument buffers that object, and this is what lets ResultAdapter call rewind and read
        // it more than once.
        ngpFriendship_acceptInvitation = ResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
      }
      // If the field never appeared, ngpFriendship_acceptInvitation is still null here and the fallback call
      // receives the field name instead.
      return Data(
        ngpFriendship_acceptInvitation = ngpFriendship_acceptInvitation ?: missingField(reader,
            RESPONSE_NAMES[0])
      )
    }

    /**
     * Writes only the field name and the nested value. The surrounding object braces come from the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      writer.name(RESPONSE_NAMES[0])
      // The same buffered obj wrapper used in fromJson adds the braces around the nested object,
      // which ResultAdapter does not write itself.
      ResultAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.ngpFriendship_acceptInvitation)
    }

    private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_acceptInvitation")
  }

  /**
   * Resolves the nested object into its concrete variant. __typename is read first, and only after
   * that does the object's content get parsed according to that type.
   */
  object ResultAdapter : Adapter<NgpFriendshipAcceptInvitation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpFriendshipAcceptInvitation {
      var __typename: String? = null
      // This pass reads only __typename and skips every other key, which leaves the reader at the
      // end of the object.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // A missing __typename fails here with an IllegalStateException. No fragment is tried in
      // that case.
      val __typenameValue = checkNotNull(__typename) {
        "__typename was not found"
      }
      // Each matching fragment is read again from the start of the object.
      return NgpFriendshipAcceptInvitation(
          __typename = __typenameValue,
          onNGPFriendship_AcceptInvitationSuccess = if (possibleTypes("NGPFriendship_AcceptInvitationSuccess").evaluate(customScalarAdapters.falseVariables, __typenameValue, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Without this rewind the reader would still be at the end of the object from the
            // __typename pass. SuccessAdapter would then find no fields and produce a senderId of
            // null. Each of the five checks names a different type, so one __typename fills at
            // most one fragment field. For example, "NGPFriendship_InvitationNotFoundError" sets
            // only onNGPFriendship_InvitationNotFoundError, and a type not in the list leaves all
            // five null.
            reader.rewind()
            SuccessAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          onNGPFriendship_InvitationNotFoundError = if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.falseVariables,
              __typenameValue, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          onNGPFriendship_AcceptInvitationError = if (possibleTypes("NGPFriendship_AcceptInvitationError").evaluate(customScalarAdapters.falseVariables, __typenameValue, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            AcceptInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          onNGPFriendship_CurrentPlayerFriendshipLimitError =
          if (possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typenameValue, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            CurrentLimitErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          onNGPFriendship_AssociatedPlayerFriendshipLimitError =
          if (possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typenameValue, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            AssociatedLimitErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null
      )
    }

    /**
     * Writes into the object that the obj wrapper has already opened, so the fragment fields sit
     * next to __typename and not in a nested object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpFriendshipAcceptInvitation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only non-null fragments are written. A value built by fromJson has at most one of these
      // set, so normally at most one extra field follows __typename.
      value.onNGPFriendship_AcceptInvitationSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_InvitationNotFoundError?.let { NotFoundErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_AcceptInvitationError?.let { AcceptInvitationErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_CurrentPlayerFriendshipLimitError?.let { CurrentLimitErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.let { AssociatedLimitErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the success variant from an object that ResultAdapter has rewound. This adapter opens no
   * object of its own and shares the enclosing one.
   */
  object SuccessAdapter : Adapter<OnNGPFriendship_AcceptInvitationSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPFriendship_AcceptInvitationSuccess {
      var senderId: String? = null
      // __typename and any other key are skipped. If senderId is absent, the result is simply null
      // and no error is raised.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return OnNGPFriendship_AcceptInvitationSuccess(
        senderId = senderId
      )
    }

    /**
     * Adds the senderId entry to the object that ResultAdapter is writing. It writes a JSON null
     * when senderId is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPFriendship_AcceptInvitationSuccess
    ) {
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }

    private val RESPONSE_NAMES: List<String> = listOf("senderId")
  }

  /**
   * Reads the description field of the not-found variant from the rewound shared object. A missing
   * key gives null.
   */
  object NotFoundErrorAdapter : Adapter<OnNGPFriendship_InvitationNotFoundError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPFriendship_InvitationNotFoundError {
      var description: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return OnNGPFriendship_InvitationNotFoundError(
        description = description
      )
    }

    /**
     * Writes the description entry into the enclosing object and does not open one of its own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPFriendship_InvitationNotFoundError
    ) {
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }

  /**
   * Same reading pattern as NotFoundErrorAdapter, but it builds
   * OnNGPFriendship_AcceptInvitationError.
   */
  object AcceptInvitationErrorAdapter : Adapter<OnNGPFriendship_AcceptInvitationError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPFriendship_AcceptInvitationError {
      var description: String? = null
      // As key lookup stops at the first non-zero result, only the description key is ever read
      // into the value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return OnNGPFriendship_AcceptInvitationError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPFriendship_AcceptInvitationError
    ) {
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }

  /**
   * Reads the description of the current-player limit variant. When the key is absent the result
   * is null.
   */
  object CurrentLimitErrorAdapter : Adapter<OnNGPFriendship_CurrentPlayerFriendshipLimitError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPFriendship_CurrentPlayerFriendshipLimitError {
      var description: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return OnNGPFriendship_CurrentPlayerFriendshipLimitError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPFriendship_CurrentPlayerFriendshipLimitError
    ) {
      // Writes the description entry, using a JSON null when the value is null.
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }

  /**
   * Reads the description of the associated-player limit variant and follows the same rules as the
   * other fragment adapters.
   */
  object AssociatedLimitErrorAdapter : Adapter<OnNGPFriendship_AssociatedPlayerFriendshipLimitError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPFriendship_AssociatedPlayerFriendshipLimitError {
      var description: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPFriendship_AssociatedPlayerFriendshipLimitError
    ) {
      // When the five toJson calls in ResultAdapter each write an entry named description, more
      // than one non-null fragment would repeat that key in the same object.
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }
}
