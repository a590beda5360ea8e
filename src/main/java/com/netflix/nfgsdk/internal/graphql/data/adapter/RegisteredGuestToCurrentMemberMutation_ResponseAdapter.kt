/*
 * Maps the JSON response of RegisteredGuestToCurrentMemberMutation to and from its Kotlin classes.
 * The Data adapter reads one optional field and passes its object, buffered so it can be replayed,
 * to NgpRegisteredGuestToCurrentMember. That adapter takes __typename first, then rewinds and has
 * the SignupFlowState fragment adapter read the same object, so one JSON object feeds both the
 * typename and the whole fragment. Writing goes the other way and emits everything into one flat
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation as RegisteredGuestToCurrentMemberMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState_ResponseAdapter

public object RegisteredGuestToCurrentMemberMutation_ResponseAdapter {
  public object Data : Adapter<RegisteredGuestToCurrentMemberMutation.Data> {
    /**
     * Only this key is matched. If it never appears, the loop ends with the member still null,
     * which Data accepts.
     */
    private val fieldNames: List<String> = listOf("ngpRegisteredGuestToCurrentMember")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisteredGuestToCurrentMemberMutation.Data {
      var ngpRegisteredGuestToCurrentMember: RegisteredGuestToCurrentMemberMutation.NgpRegisteredGuestToCurrentMember? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the object so the nested adapter can rewind over it. nullable() maps
          // a JSON null to a null member instead of failing.
          0 -> ngpRegisteredGuestToCurrentMember = NgpRegisteredGuestToCurrentMember.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisteredGuestToCurrentMemberMutation.Data(
        ngpRegisteredGuestToCurrentMember
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisteredGuestToCurrentMemberMutation.Data
    ) {
      writer.name("ngpRegisteredGuestToCurrentMember")
      // Mirrors the read path: a null member is written as JSON null under the same key.
      NgpRegisteredGuestToCurrentMember.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpRegisteredGuestToCurrentMember)
     }
  }

  public object NgpRegisteredGuestToCurrentMember : Adapter<RegisteredGuestToCurrentMemberMutation.NgpRegisteredGuestToCurrentMember> {
    private val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisteredGuestToCurrentMemberMutation.NgpRegisteredGuestToCurrentMember {
      var typename: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment re-reads the object from its start
      reader.rewind()
      // After the rewind, the fragment adapter starts again at the first key, so __typename and
      // any other fields are visible to it.
      val signupFlowState = SignupFlowState_ResponseAdapter.Fragment.fromJson(reader, customScalarAdapters)
      return RegisteredGuestToCurrentMemberMutation.NgpRegisteredGuestToCurrentMember(
        typename ?: missingField(reader, "__typename"),
        signupFlowState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisteredGuestToCurrentMemberMutation.NgpRegisteredGuestToCurrentMember
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are appended to the same object right after __typename, with no
      // wrapping key.
      SignupFlowState_ResponseAdapter.Fragment.toJson(writer, customScalarAdapters, value.signupFlowState)
     }
  }
}
