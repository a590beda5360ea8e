/*
 * Converts the response of NgpFriendshipRejectInvitationMutation between JSON and Kotlin. Data
 * requires its top-level field and passes the buffered object to NgpFriendship_rejectInvitation.
 * That adapter reads __typename and then, for each of three concrete types the name matches,
 * rewinds and lets that type's adapter read its own fields. The result holds the typename plus one
 * nullable member per type, and reading sets at most one of them because each check names a
 * different single type. The three small adapters each read or write one nullable string, and
 * toJson writes them flat after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation

public object RejectInvitationMutation_ResponseAdapter {
  public object Data : Adapter<NgpFriendshipRejectInvitationMutation.Data> {
    /**
     * The member of Data is non-null. fromJson returns from inside the loop once selectName stops
     * matching, and missingField throws if the key never appeared.
     */
    private val fieldNames: List<String> = listOf("ngpFriendship_rejectInvitation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRejectInvitationMutation.Data {
      var ngpFriendship_rejectInvitation: NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the object so the nested adapter can rewind once per matching type.
          // There is no nullable() wrapper here, unlike an optional field.
          0 -> ngpFriendship_rejectInvitation = NgpFriendship_rejectInvitation.obj(true).fromJson(reader, customScalarAdapters)
          else -> return NgpFriendshipRejectInvitationMutation.Data(
            ngpFriendship_rejectInvitation ?: missingField(reader, "ngpFriendship_rejectInvitation")
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRejectInvitationMutation.Data
    ) {
      writer.name("ngpFriendship_rejectInvitation")
      NgpFriendship_rejectInvitation.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_rejectInvitation)
    }
  }

  public object NgpFriendship_rejectInvitation : Adapter<NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation> {
    private val fieldNames: List<String> = listOf("__typename")

    /**
     * Example: for {"__typename":"NGPFriendship_InvitationNotFoundError","description":"x"}, the
     * loop reads the typename and only the second check matches. The reader rewinds and
     * description "x" is read, so the result has that member set and the success and generic-error
     * members null. A typename that matches none of the three yields an object holding just the
     * typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation {
      var onNGPFriendship_RejectInvitationError: NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError? = null
      var typename: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without __typename stops here with IllegalStateException before any type adapter
      // is tried. This is a different error from the missingField used for the top-level field.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching inline fragment re-reads the object from its start
      var onNGPFriendship_RejectInvitationSuccess: NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess? = null
      // evaluate is true when typename is in the listed set. Its other arguments come from
      // customScalarAdapters, and the path passed is null.
      if (possibleTypes("NGPFriendship_RejectInvitationSuccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The typename loop has already read to the end of the object, so this rewind returns the
        // reader to the first key for the type adapter.
        reader.rewind()
        onNGPFriendship_RejectInvitationSuccess = OnNGPFriendship_RejectInvitationSuccess.fromJson(reader, customScalarAdapters)
      }
      var onNGPFriendship_InvitationNotFoundError: NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError? = null
      // A separate single-name check, so an InvitationNotFoundError typename does not also match
      // the generic error check below.
      if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPFriendship_InvitationNotFoundError = OnNGPFriendship_InvitationNotFoundError.fromJson(reader, customScalarAdapters)
      }
      // This check comes last, so its rewind happens after any earlier type adapter has read the
      // object.
      if (possibleTypes("NGPFriendship_RejectInvitationError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPFriendship_RejectInvitationError = OnNGPFriendship_RejectInvitationError.fromJson(reader, customScalarAdapters)
      }
      // typename is known to be non-null here because of the earlier check, so it is passed
      // without missingField.
      return NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation(
        typename,
        onNGPFriendship_RejectInvitationSuccess,
        onNGPFriendship_InvitationNotFoundError,
        onNGPFriendship_RejectInvitationError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Each non-null member writes its fields in turn into the same object. If both error members
      // were set, two description keys would appear.
      if (value.onNGPFriendship_RejectInvitationSuccess != null) {
        OnNGPFriendship_RejectInvitationSuccess.toJson(writer, customScalarAdapters, value.onNGPFriendship_RejectInvitationSuccess)
      }

      if (value.onNGPFriendship_InvitationNotFoundError != null) {
        OnNGPFriendship_InvitationNotFoundError.toJson(writer, customScalarAdapters, value.onNGPFriendship_InvitationNotFoundError)
      }

      if (value.onNGPFriendship_RejectInvitationError != null) {
        OnNGPFriendship_RejectInvitationError.toJson(writer, customScalarAdapters, value.onNGPFriendship_RejectInvitationError)
      }

     }
  }

  public object OnNGPFriendship_RejectInvitationSuccess : Adapter<NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess> {
    /**
     * senderId is nullable: an absent key and a JSON null both leave it null, and the success
     * object is built either way.
     */
    private val fieldNames: List<String> = listOf("senderId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess {
      var senderId: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          // NullableStringAdapter accepts JSON null as well as a string.
          0 -> senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess(
        senderId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess
    ) {
      writer.name("senderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
     }
  }

  public object OnNGPFriendship_RejectInvitationError : Adapter<NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError> {
    /**
     * Only description is stored. Other keys of the rewound object, including __typename, are not
     * kept by this adapter.
     */
    private val fieldNames: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError {
      var description: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError(
        description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
     }
  }

  public object OnNGPFriendship_InvitationNotFoundError : Adapter<NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError> {
    /**
     * Has the same shape as the generic error adapter above: one nullable description, read from
     * the object after the type check matched.
     */
    private val fieldNames: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError {
      var description: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError(
        description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError
    ) {
      // A null description is written as an explicit JSON null rather than omitted.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
     }
  }
}
