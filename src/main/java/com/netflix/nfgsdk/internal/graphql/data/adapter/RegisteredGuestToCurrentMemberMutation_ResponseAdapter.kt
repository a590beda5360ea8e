package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.RegisteredGuestToCurrentMemberMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState_ResponseAdapter
import t2.f_2
import t2.g_2

public object RegisteredGuestToCurrentMemberMutation_ResponseAdapter {
  public object Data : Adapter<RegisteredGuestToCurrentMemberMutation.Data> {
    private val fieldNames: List<String> = listOf("ngpRegisteredGuestToCurrentMember")

    /**
     * This field is not required. If the response omits it, Data holds null, because no
     * missingField check follows the loop.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): RegisteredGuestToCurrentMemberMutation.Data {
      var ngpRegisteredGuestToCurrentMember: RegisteredGuestToCurrentMemberMutation.NgpRegisteredGuestToCurrentMember? = null
      while(true) {
        when (reader.l0(fieldNames)) {
          0 -> ngpRegisteredGuestToCurrentMember = b_2.b(b_2.c(NgpRegisteredGuestToCurrentMember, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisteredGuestToCurrentMemberMutation.Data(
        ngpRegisteredGuestToCurrentMember
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisteredGuestToCurrentMemberMutation.Data
    ) {
      writer.name("ngpRegisteredGuestToCurrentMember")
      b_2.b(b_2.c(NgpRegisteredGuestToCurrentMember, true)).toJson(writer, customScalarAdapters, value.ngpRegisteredGuestToCurrentMember)
     }
  }

  public object NgpRegisteredGuestToCurrentMember : Adapter<RegisteredGuestToCurrentMemberMutation.NgpRegisteredGuestToCurrentMember> {
    private val fieldNames: List<String> = listOf("__typename")

    /**
     * The fragment is parsed whether or not __typename was found. A missing __typename fails only
     * afterwards, when missingField is reached while the result is built.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): RegisteredGuestToCurrentMemberMutation.NgpRegisteredGuestToCurrentMember {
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
      return RegisteredGuestToCurrentMemberMutation.NgpRegisteredGuestToCurrentMember(
        typename ?: missingField(reader, "__typename"),
        signupFlowState
      )
    }

    /**
     * The fragment's fields go into this same object right after __typename, with no key of their
     * own, matching how fromJson reads them.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisteredGuestToCurrentMemberMutation.NgpRegisteredGuestToCurrentMember
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      SignupFlowState_ResponseAdapter.Fragment.toJson(writer, customScalarAdapters, value.signupFlowState)
     }
  }
}
