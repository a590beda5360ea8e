/*
 * Converts the JSON response of the acknowledge-friend mutation into the Data model and back.
 * AcknowledgeFriendDataAdapter reads the single top-level field and passes its object to
 * AcknowledgeFriendResultAdapter through a buffered obj(true) wrapper. That adapter reads
 * __typename first, then rewinds and re-reads the same object once for each type condition the
 * name satisfies. The nested adapters read and write flat field sets and rely on obj() to open and
 * close their JSON objects, so none of their fromJson or toJson bodies call beginObject or
 * endObject.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.NgpCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.Notification
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome

/**
 * JSON adapters for the response of the `ngpSocial_acknowledgeFriend` mutation.
 */
object AcknowledgeFriendResponseAdapter {
  /**
   * Maps the root data object; its only field is required, so a response without it fails in
   * missingField instead of producing a Data with a null result.
   */
  object AcknowledgeFriendDataAdapter : Adapter<Data> {
    /**
     * selectName returns an index into this list, and the when branches below match on those
     * indexes, so the order of names must match the branches.
     */
    private val NAMES: List<String> = listOf("ngpSocial_acknowledgeFriend")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var ngpSocial_acknowledgeFriend: NgpSocial_acknowledgeFriend? = null
      // The loop ends at the first selectName result other than 0; a repeated key simply
      // overwrites the value read earlier.
      while (true) {
        when (reader.selectName(NAMES)) {
          // obj(true) buffers the nested object, which is what lets AcknowledgeFriendResultAdapter
          // call rewind and replay it for each type condition.
          0 -> ngpSocial_acknowledgeFriend = AcknowledgeFriendResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(
          ngpSocial_acknowledgeFriend = ngpSocial_acknowledgeFriend ?: missingField(reader, "ngpSocial_acknowledgeFriend")
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      writer.name("ngpSocial_acknowledgeFriend")
      // The same buffered wrapper as in fromJson writes the surrounding braces, while the result
      // adapter writes only the fields.
      AcknowledgeFriendResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpSocial_acknowledgeFriend)
    }
  }

  /**
   * Reads a result whose shape depends on __typename: the name is found first, then each type
   * condition that the name satisfies is read into its own property, and unmatched ones stay null.
   */
  object AcknowledgeFriendResultAdapter : Adapter<NgpSocial_acknowledgeFriend> {
    private val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSocial_acknowledgeFriend {
      var typename: String? = null
      // This first pass looks only for __typename; the remaining fields are read by the rewound
      // passes below.
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent __typename is reported with IllegalStateException rather than missingField,
      // since without it no type condition can be evaluated.
      val __typename = typename ?: throw IllegalStateException("__typename was not found")

      // Each matching type condition reads the same object again from its start.
      var onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess? = null
      // For example, __typename NGPSocial_AcknowledgeNotificationSuccess sets onNGPSocial_AcknowledgeNotificationSuccess and
      // leaves both error properties null.
      if (possibleTypes("NGPSocial_AcknowledgeNotificationSuccess").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The previous pass has already consumed fields, so without rewinding the fragment adapter
        // would continue from wherever that pass stopped.
        reader.rewind()
        onNGPSocial_AcknowledgeNotificationSuccess = NotificationsAdapter.fromJson(reader, customScalarAdapters)
      }

      var onNGPSocial_AcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError? = null
      if (possibleTypes("NGPSocial_AcknowledgeNotificationError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPSocial_AcknowledgeNotificationError = AcknowledgeErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // NGPSocial_AcknowledgeNotificationError is also in this list, so that type fills both
      // onNGPSocial_AcknowledgeNotificationError and onNGPSocial_ErrorOutcome from the same fields.
      var onNGPSocial_ErrorOutcome: OnNGPSocial_ErrorOutcome? = null
      // For example, __typename NGPSocial_RemoveFriendError matches only this list, so
      // onNGPSocial_ErrorOutcome is set and the other two properties stay null; a typename in none
      // of the lists leaves all three null.
      if (possibleTypes("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError",
          "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError",
          "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError",
          "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError", "NGPSocial_SendInvitationError",
          "NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPSocial_ErrorOutcome = SocialErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpSocial_acknowledgeFriend(
          __typename = __typename,
          onNGPSocial_AcknowledgeNotificationSuccess = onNGPSocial_AcknowledgeNotificationSuccess,
          onNGPSocial_AcknowledgeNotificationError = onNGPSocial_AcknowledgeNotificationError,
          onNGPSocial_ErrorOutcome = onNGPSocial_ErrorOutcome
          )
    }

    /**
     * Writes __typename followed by the fields of each non-null fragment into one flat object,
     * with braces supplied by the enclosing obj() wrapper; when both error properties are set,
     * developerMessage is written once by each error adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpSocial_acknowledgeFriend
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPSocial_AcknowledgeNotificationSuccess != null) {
        NotificationsAdapter.toJson(writer, customScalarAdapters, value.onNGPSocial_AcknowledgeNotificationSuccess)
      }

      if (value.onNGPSocial_AcknowledgeNotificationError != null) {
        AcknowledgeErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPSocial_AcknowledgeNotificationError)
      }

      if (value.onNGPSocial_ErrorOutcome != null) {
        SocialErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPSocial_ErrorOutcome)
      }
    }
  }

  /**
   * Reads the success branch; both fields are nullable, so a missing or null key leaves that
   * property null instead of raising an error.
   */
  object NotificationsAdapter : Adapter<OnNGPSocial_AcknowledgeNotificationSuccess> {
    private val NAMES: List<String> = listOf("notifications", "ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPSocial_AcknowledgeNotificationSuccess {
      var notifications: List<Notification>? = null
      var ngpCurrentPlayer: NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // Only the list itself may be null; each element is read as an object by ReadAtAdapter
          // with no nullable() wrapper on the element adapter.
          0 -> notifications =
              ReadAtAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> ngpCurrentPlayer =
              CurrentPlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnNGPSocial_AcknowledgeNotificationSuccess(
          notifications = notifications,
          ngpCurrentPlayer = ngpCurrentPlayer
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPSocial_AcknowledgeNotificationSuccess
    ) {
      writer.name("notifications")
      ReadAtAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.notifications)

      writer.name("ngpCurrentPlayer")
      CurrentPlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /**
   * id is required, so missingField raises an error when the player object lacks it; a null
   * ngpCurrentPlayer is handled earlier by the nullable() wrapper and never reaches this adapter.
   */
  object CurrentPlayerAdapter : Adapter<NgpCurrentPlayer> {
    private val NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpCurrentPlayer {
      var id: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpCurrentPlayer(
          id = id ?: missingField(reader, "id")
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpCurrentPlayer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object AcknowledgeErrorAdapter : Adapter<OnNGPSocial_AcknowledgeNotificationError> {
    private val NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPSocial_AcknowledgeNotificationError {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // NullableStringAdapter accepts a JSON null, and a missing key also leaves
          // developerMessage null, so an empty object yields an error model with a null message.
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnNGPSocial_AcknowledgeNotificationError(
          developerMessage = developerMessage
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPSocial_AcknowledgeNotificationError
    ) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  /**
   * Shared shape for every error type in the caller's long possibleTypes list; only
   * developerMessage is kept, so any other fields those error types carry are not stored.
   */
  object SocialErrorAdapter : Adapter<OnNGPSocial_ErrorOutcome> {
    private val NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPSocial_ErrorOutcome {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnNGPSocial_ErrorOutcome(
          developerMessage = developerMessage
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPSocial_ErrorOutcome
    ) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  object ReadAtAdapter : Adapter<Notification> {
    private val NAMES: List<String> = listOf("readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Notification {
      var readAt: Any? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // NullableAnyAdapter keeps readAt as whatever the JSON held, such as a string, number,
          // map or list, so code using it must check its runtime type.
          0 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Notification(
          readAt = readAt
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Notification
    ) {
      writer.name("readAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }
}
