package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters
import t2.f_2
import t2.g_2

/**
 * The outer adapter reads the top-level data and hands the field's object to the inner result
 * adapter.
 */
object NgpSignupNavigateBackResponseAdapter {
  public object SignupNavigateBackAdapter : a_2<NgpSignupNavigateBackOperation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSignupNavigateBack")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2): NgpSignupNavigateBackOperation.Data {
      var ngpSignupNavigateBack:
          NgpSignupNavigateBackOperation.NgpSignupNavigateBack? = null
      while(true) {
        // Only index 0 is handled. Any other value from reader.l0 ends the loop, and a field never
        // seen stays null.
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> ngpSignupNavigateBack =
              b_2.b(b_2.c(NavigateBackResultAdapter, true)).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // A missing ngpSignupNavigateBack is passed on as null, with no fallback call as __typename
      // gets below.
      return NgpSignupNavigateBackOperation.Data(ngpSignupNavigateBack = ngpSignupNavigateBack)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: NgpSignupNavigateBackOperation.Data,
    ) {
      writer.name("ngpSignupNavigateBack")
      b_2.b(b_2.c(NavigateBackResultAdapter, true)).toJson(writer, customScalarAdapters,
          value.ngpSignupNavigateBack)
    }
  }

  public object NavigateBackResultAdapter : a_2<NgpSignupNavigateBackOperation.NgpSignupNavigateBack> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2): NgpSignupNavigateBackOperation.NgpSignupNavigateBack {
      var __typename: String? = null
      while(true) {
        when (reader.l0(RESPONSE_NAMES)) {
          // __typename has to be captured before the rewind, because the reader then goes to the
          // fragment adapter.
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.i()
      val _signupFlowState =
          SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // Only a null __typename reaches the fallback call; the fragment result is used as returned.
      return NgpSignupNavigateBackOperation.NgpSignupNavigateBack(__typename = __typename
          ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"), signupFlowState =
          _signupFlowState)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: NgpSignupNavigateBackOperation.NgpSignupNavigateBack,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same writer right after __typename, the same order
      // fromJson reads them in.
      SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters,
          value.signupFlowState)
    }
  }
}
