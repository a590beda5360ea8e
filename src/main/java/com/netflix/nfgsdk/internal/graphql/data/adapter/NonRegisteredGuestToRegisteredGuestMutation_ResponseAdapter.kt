package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.NonRegisteredGuestToRegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState_ResponseAdapter
import t2.f_2
import t2.g_2

public object NonRegisteredGuestToRegisteredGuestMutation_ResponseAdapter {
  public object Data : Adapter<NonRegisteredGuestToRegisteredGuestMutation.Data> {
    private val fieldNames: List<String> = listOf("ngpNonRegisteredGuestToRegisteredGuest")

    /**
     * This field is optional. An absent value gives Data holding null, because no missingField
     * check follows the loop.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NonRegisteredGuestToRegisteredGuestMutation.Data {
      var ngpNonRegisteredGuestToRegisteredGuest: NonRegisteredGuestToRegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest? = null
      while(true) {
        when (reader.l0(fieldNames)) {
          0 -> ngpNonRegisteredGuestToRegisteredGuest = b_2.b(b_2.c(NgpNonRegisteredGuestToRegisteredGuest, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NonRegisteredGuestToRegisteredGuestMutation.Data(
        ngpNonRegisteredGuestToRegisteredGuest
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NonRegisteredGuestToRegisteredGuestMutation.Data
    ) {
      writer.name("ngpNonRegisteredGuestToRegisteredGuest")
      b_2.b(b_2.c(NgpNonRegisteredGuestToRegisteredGuest, true)).toJson(writer, customScalarAdapters, value.ngpNonRegisteredGuestToRegisteredGuest)
     }
  }

  public object NgpNonRegisteredGuestToRegisteredGuest : Adapter<NonRegisteredGuestToRegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest> {
    private val fieldNames: List<String> = listOf("__typename")

    /**
     * The fragment is parsed regardless of __typename. A missing __typename throws only after the
     * fragment has been read, through missingField when the result is built.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NonRegisteredGuestToRegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest {
      var typename: String? = null
      while(true) {
        when (reader.l0(fieldNames)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment re-reads the object from its start
      reader.i()
      val signupFlowState = SignupFlowState_ResponseAdapter.Fragment.fromJson(reader, customScalarAdapters)
      return NonRegisteredGuestToRegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest(
        typename ?: missingField(reader, "__typename"),
        signupFlowState
      )
    }

    /**
     * The signupFlowState fields are written directly after __typename into the same object, with
     * no wrapping key.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NonRegisteredGuestToRegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      SignupFlowState_ResponseAdapter.Fragment.toJson(writer, customScalarAdapters, value.signupFlowState)
     }
  }
}
