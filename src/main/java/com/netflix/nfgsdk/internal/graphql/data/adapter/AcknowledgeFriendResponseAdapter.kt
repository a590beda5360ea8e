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

import com.netflix.nfgsdk.internal.graphql.data.model.AcknowledgeError
import com.netflix.nfgsdk.internal.graphql.data.model.AcknowledgeFriendData
import com.netflix.nfgsdk.internal.graphql.data.model.AcknowledgeFriendResult
import com.netflix.nfgsdk.internal.graphql.data.model.AcknowledgeSuccess
import com.netflix.nfgsdk.internal.graphql.data.model.CurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.model.Notification
import com.netflix.nfgsdk.internal.graphql.data.model.SocialError

/**
 * JSON adapters for the response of the `ngpSocial_acknowledgeFriend` mutation.
 */
object AcknowledgeFriendResponseAdapter {
  object AcknowledgeFriendDataAdapter : Adapter<AcknowledgeFriendData> {
    private val NAMES: List<String> = listOf("ngpSocial_acknowledgeFriend")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeFriendData {
      var acknowledgeFriend: AcknowledgeFriendResult? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // obj(true) buffers the nested object, so AcknowledgeFriendResultAdapter can rewind and
          // read it once per matching type condition.
          0 -> acknowledgeFriend = AcknowledgeFriendResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent mutation field aborts the parse through missingField instead of returning a
      // partial result.
      return AcknowledgeFriendData(
          acknowledgeFriend = acknowledgeFriend ?: missingField(reader, "ngpSocial_acknowledgeFriend")
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeFriendData
    ) {
      writer.name("ngpSocial_acknowledgeFriend")
      AcknowledgeFriendResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.acknowledgeFriend)
    }
  }

  /**
   * Polymorphic result: __typename decides which of the three nullable fragment properties get
   * filled.
   */
  object AcknowledgeFriendResultAdapter : Adapter<AcknowledgeFriendResult> {
    private val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeFriendResult {
      // __typename is read first because every type condition below is tested against it.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no type condition can be tested, so parsing fails here.
      val typename = __typename ?: throw IllegalStateException("__typename was not found")

      // Each matching type condition reads the same object again from its start.
      var notifications: AcknowledgeSuccess? = null
      // For example, typename NGPSocial_AcknowledgeNotificationSuccess sets notifications and
      // leaves both error properties null.
      if (possibleTypes("NGPSocial_AcknowledgeNotificationSuccess").evaluate(customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        notifications = NotificationsAdapter.fromJson(reader, customScalarAdapters)
      }

      var acknowledgeError: AcknowledgeError? = null
      if (possibleTypes("NGPSocial_AcknowledgeNotificationError").evaluate(customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        acknowledgeError = AcknowledgeErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // NGPSocial_AcknowledgeNotificationError is also in this list, so that type fills both
      // acknowledgeError and errorAcknowledge from the same fields.
      var errorAcknowledge: SocialError? = null
      if (possibleTypes("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError",
          "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError",
          "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError",
          "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError", "NGPSocial_SendInvitationError",
          "NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError").evaluate(
          customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        errorAcknowledge = SocialErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      return AcknowledgeFriendResult(
          typename = typename,
          notifications = notifications,
          acknowledgeError = acknowledgeError,
          errorAcknowledge = errorAcknowledge
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeFriendResult
    ) {
      // No beginObject here: the obj() wrapper opens and closes the object, and each fragment
      // adapter adds its fields into it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // Only fragments that were set are written, so a null fragment adds no keys.
      if (value.notifications != null) {
        NotificationsAdapter.toJson(writer, customScalarAdapters, value.notifications)
      }

      if (value.acknowledgeError != null) {
        AcknowledgeErrorAdapter.toJson(writer, customScalarAdapters, value.acknowledgeError)
      }

      if (value.errorAcknowledge != null) {
        SocialErrorAdapter.toJson(writer, customScalarAdapters, value.errorAcknowledge)
      }
    }
  }

  object NotificationsAdapter : Adapter<AcknowledgeSuccess> {
    private val NAMES: List<String> = listOf("notifications", "ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeSuccess {
      var notifications: List<Notification>? = null
      var ngpCurrentPlayer: CurrentPlayer? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // A JSON null gives a null list; each entry is read as an object by ReadAtAdapter.
          0 -> notifications =
              ReadAtAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> ngpCurrentPlayer =
              CurrentPlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields may be absent and then stay null; nothing in this fragment is required.
      return AcknowledgeSuccess(
          notifications = notifications,
          ngpCurrentPlayer = ngpCurrentPlayer
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeSuccess
    ) {
      // Both names are always written, with JSON null for null values.
      writer.name("notifications")
      ReadAtAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.notifications)

      writer.name("ngpCurrentPlayer")
      CurrentPlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  object CurrentPlayerAdapter : Adapter<CurrentPlayer> {
    private val NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentPlayer {
      var id: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required: an absent id aborts the parse through missingField.
      return CurrentPlayer(
          id = id ?: missingField(reader, "id")
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentPlayer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object AcknowledgeErrorAdapter : Adapter<AcknowledgeError> {
    private val NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeError {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // developerMessage is optional; absent and JSON null both give null.
      return AcknowledgeError(
          developerMessage = developerMessage
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeError
    ) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  object SocialErrorAdapter : Adapter<SocialError> {
    private val NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SocialError {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SocialError(
          developerMessage = developerMessage
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialError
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
          // NullableAnyAdapter keeps readAt as an untyped JSON value with no scalar conversion.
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
