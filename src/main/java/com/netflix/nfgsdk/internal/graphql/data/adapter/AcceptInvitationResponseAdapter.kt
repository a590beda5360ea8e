package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.AcceptInvitationData
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.AcceptInvitationError
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.AcceptInvitationResult
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.AcceptInvitationSuccess
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.AssociatedPlayerLimitError
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.CurrentPlayerLimitError
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto.InvitationNotFoundError
import t2.f_2
import t2.g_2

/**
 * Adapters for the accept-invitation response: one for the data root, one for the result, and one
 * for each kind of result.
 */
object AcceptInvitationResponseAdapter {
  object AcceptInvitationAdapter : a_2<AcceptInvitationData> {
    override fun fromJson(reader: f_2, customScalarAdapters: x_2): AcceptInvitationData {
      var acceptInvitation: AcceptInvitationResult? = null
      // The loop runs while the returned index is 0, the only entry in RESPONSE_NAMES. If the key
      // repeats, the later value overwrites the earlier one.
      while (reader.l0(RESPONSE_NAMES) == 0) {
        acceptInvitation = b_2.c(ResultAdapter, true).fromJson(reader, customScalarAdapters)
      }
      // If the field never appeared, acceptInvitation is still null here and the fallback call
      // receives the field name instead.
      return AcceptInvitationData(
        acceptInvitation = acceptInvitation ?: com.apollographql.apollo.api.f_2.a(reader,
            RESPONSE_NAMES[0])
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: AcceptInvitationData
    ) {
      writer.name(RESPONSE_NAMES[0])
      b_2.c(ResultAdapter, true).toJson(writer, customScalarAdapters,
          value.acceptInvitation)
    }

    /**
     * Index 0 is the key used by both the read loop and toJson, so keep this list and those two
     * uses in step.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_acceptInvitation")
  }

  object ResultAdapter : a_2<AcceptInvitationResult> {
    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        AcceptInvitationResult {
      var __typename: String? = null
      while (reader.l0(RESPONSE_NAMES) == 0) {
        __typename = b_2.a.fromJson(reader, customScalarAdapters)
      }
      // Without __typename the read stops here with an IllegalStateException carrying this
      // message, because every fragment choice below depends on it.
      val __typenameValue = checkNotNull(__typename) {
        "__typename was not found"
      }
      // Each matching fragment is read again from the start of the object.
      return AcceptInvitationResult(
          typename = __typenameValue,
          acceptInvitationSuccess = if (l_2.b(l_2.e("NGPFriendship_AcceptInvitationSuccess"),
              customScalarAdapters.c, __typenameValue, customScalarAdapters.d, null)) {
            reader.i()
            SuccessAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          invitationNotFoundError = if (l_2.b(
              l_2.e("NGPFriendship_InvitationNotFoundError"), customScalarAdapters.c,
              __typenameValue, customScalarAdapters.d, null)) {
            reader.i()
            NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          acceptInvitationError = if (l_2.b(l_2.e("NGPFriendship_AcceptInvitationError"),
              customScalarAdapters.c, __typenameValue, customScalarAdapters.d, null)) {
            reader.i()
            AcceptInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          currentPlayerLimitError =
          if (l_2.b(l_2.e("NGPFriendship_CurrentPlayerFriendshipLimitError"),
              customScalarAdapters.c, __typenameValue, customScalarAdapters.d, null)) {
            reader.i()
            CurrentLimitErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null,
          associatedPlayerLimitError =
          if (l_2.b(l_2.e("NGPFriendship_AssociatedPlayerFriendshipLimitError"),
              customScalarAdapters.c, __typenameValue, customScalarAdapters.d, null)) {
            reader.i()
            AssociatedLimitErrorAdapter.fromJson(reader, customScalarAdapters)
          } else null
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: AcceptInvitationResult
    ) {
      // __typename is written before any fragment field, so reading this output back meets it
      // first.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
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

  object SuccessAdapter : a_2<AcceptInvitationSuccess> {
    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        AcceptInvitationSuccess {
      // senderId stays null when the key is absent, and nothing here rejects that.
      var senderId: String? = null
      while (reader.l0(RESPONSE_NAMES) == 0) {
        senderId = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return AcceptInvitationSuccess(
        senderId = senderId
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: AcceptInvitationSuccess
    ) {
      // The key is written even when senderId is null.
      writer.name(RESPONSE_NAMES[0])
      b_2.i.toJson(writer, customScalarAdapters, value.senderId)
    }

    private val RESPONSE_NAMES: List<String> = listOf("senderId")
  }

  object NotFoundErrorAdapter : a_2<InvitationNotFoundError> {
    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        InvitationNotFoundError {
      // description stays null when the key is absent, so a missing message is not an error.
      var description: String? = null
      while (reader.l0(RESPONSE_NAMES) == 0) {
        description = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return InvitationNotFoundError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: InvitationNotFoundError
    ) {
      // The key is written even when description is null.
      writer.name(RESPONSE_NAMES[0])
      b_2.i.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }

  object AcceptInvitationErrorAdapter : a_2<AcceptInvitationError> {
    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        AcceptInvitationError {
      var description: String? = null
      while (reader.l0(RESPONSE_NAMES) == 0) {
        description = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return AcceptInvitationError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: AcceptInvitationError
    ) {
      writer.name(RESPONSE_NAMES[0])
      b_2.i.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }

  object CurrentLimitErrorAdapter : a_2<CurrentPlayerLimitError> {
    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        CurrentPlayerLimitError {
      var description: String? = null
      while (reader.l0(RESPONSE_NAMES) == 0) {
        description = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return CurrentPlayerLimitError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: CurrentPlayerLimitError
    ) {
      writer.name(RESPONSE_NAMES[0])
      b_2.i.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }

  object AssociatedLimitErrorAdapter : a_2<AssociatedPlayerLimitError> {
    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        AssociatedPlayerLimitError {
      var description: String? = null
      while (reader.l0(RESPONSE_NAMES) == 0) {
        description = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return AssociatedPlayerLimitError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: AssociatedPlayerLimitError
    ) {
      writer.name(RESPONSE_NAMES[0])
      b_2.i.toJson(writer, customScalarAdapters,
          value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
  }
}
