/*
 * Converts the response of NonRegisteredGuestToRegisteredGuestMutation between JSON and its Kotlin
 * data classes. Data reads the one top-level field and hands its object, buffered, to
 * NgpNonRegisteredGuestToRegisteredGuest. That adapter reads __typename, rewinds, and lets
 * SignupFlowState_ResponseAdapter.Fragment read the rest of the same object. toJson follows the
 * same path in reverse and writes __typename and the fragment's fields into one flat JSON object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation as NonRegisteredGuestToRegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState_ResponseAdapter

public object NonRegisteredGuestToRegisteredGuestMutation_ResponseAdapter {
  public object Data : Adapter<NonRegisteredGuestToRegisteredGuestMutation.Data> {
    /**
     * selectName gives 0 only for this key, and any other result ends the read loop below.
     */
    private val fieldNames: List<String> = listOf("ngpNonRegisteredGuestToRegisteredGuest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NonRegisteredGuestToRegisteredGuestMutation.Data {
      var ngpNonRegisteredGuestToRegisteredGuest: NonRegisteredGuestToRegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the nested object, which is what lets the nested adapter call rewind
          // on it. nullable() turns a JSON null into a null member.
          0 -> ngpNonRegisteredGuestToRegisteredGuest = NgpNonRegisteredGuestToRegisteredGuest.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField check is made here, so an absent or null field still yields a Data whose
      // member is null.
      return NonRegisteredGuestToRegisteredGuestMutation.Data(
        ngpNonRegisteredGuestToRegisteredGuest
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NonRegisteredGuestToRegisteredGuestMutation.Data
    ) {
      writer.name("ngpNonRegisteredGuestToRegisteredGuest")
      // The same buffered, nullable wrapper is used as on read, so a null member is written as a
      // JSON null under this key.
      NgpNonRegisteredGuestToRegisteredGuest.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpNonRegisteredGuestToRegisteredGuest)
     }
  }

  public object NgpNonRegisteredGuestToRegisteredGuest : Adapter<NonRegisteredGuestToRegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest> {
    /**
     * __typename is the only key this loop keeps. Every other key is left for the fragment adapter
     * after the rewind.
     */
    private val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NonRegisteredGuestToRegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest {
      var typename: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment re-reads the object from its start
      reader.rewind()
      // The fragment adapter reads the whole buffered object a second time, so its members come
      // from the same JSON keys that surround __typename.
      val signupFlowState = SignupFlowState_ResponseAdapter.Fragment.fromJson(reader, customScalarAdapters)
      return NonRegisteredGuestToRegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest(
        typename ?: missingField(reader, "__typename"),
        signupFlowState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NonRegisteredGuestToRegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename in the same object with no nesting key, which is
      // the flat shape fromJson expects when it rewinds.
      SignupFlowState_ResponseAdapter.Fragment.toJson(writer, customScalarAdapters, value.signupFlowState)
     }
  }
}
