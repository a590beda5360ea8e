/*
 * Converts the result of the signup navigate-back mutation between JSON and data objects.
 * SignupNavigateBackAdapter handles the top-level data and passes the "ngpSignupNavigateBack"
 * object to NavigateBackResultAdapter. That adapter reads __typename, rewinds the reader, and lets
 * the SignupFlowState fragment adapter parse the same object into signupFlowState. Writing mirrors
 * reading: the field name, then __typename and the fragment's fields inside one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation as NgpSignupNavigateBackOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters

object NgpSignupNavigateBackResponseAdapter {
  public object SignupNavigateBackAdapter : Adapter<NgpSignupNavigateBackOperation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSignupNavigateBack")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupNavigateBackOperation.Data {
      var ngpSignupNavigateBack:
          NgpSignupNavigateBackOperation.NgpSignupNavigateBack? = null
      while(true) {
        // selectName gives the index of a matched name in RESPONSE_NAMES, and any other result
        // ends the loop. A field that never appears in the JSON leaves the variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the inner adapter can rewind over it. nullable() turns
          // a JSON null into a null field, so {"ngpSignupNavigateBack": null} yields Data(null).
          0 -> ngpSignupNavigateBack =
              NavigateBackResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return NgpSignupNavigateBackOperation.Data(ngpSignupNavigateBack = ngpSignupNavigateBack)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSignupNavigateBackOperation.Data,
    ) {
      writer.name("ngpSignupNavigateBack")
      NavigateBackResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpSignupNavigateBack)
    }
  }

  public object NavigateBackResultAdapter : Adapter<NgpSignupNavigateBackOperation.NgpSignupNavigateBack> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupNavigateBackOperation.NgpSignupNavigateBack {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      val _signupFlowState =
          SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // A missing __typename makes missingField throw rather than build an object with a null type
      // name.
      return NgpSignupNavigateBackOperation.NgpSignupNavigateBack(__typename = __typename
          ?: missingField(reader, "__typename"), signupFlowState =
          _signupFlowState)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSignupNavigateBackOperation.NgpSignupNavigateBack,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename,
      // because obj() wraps this whole call in one begin/end pair.
      SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters,
          value.signupFlowState)
    }
  }
}
