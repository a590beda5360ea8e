/*
 * Reads and writes the ngpSignupReturningAccountContinue result. ContinueAdapter picks that field
 * out of the enclosing object and passes its buffered object to StateAdapter. StateAdapter reads
 * __typename, rewinds, and has SignupFlowStateAdapter read the fragment's fields from the same
 * object. Writing puts __typename and the fragment's fields together into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ReturningAccountData
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ReturningAccountAdapters {
  object ContinueAdapter : Adapter<ReturningAccountData.Continue> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "ngpSignupReturningAccountContinue"
    )

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): ReturningAccountData.Continue {
      // Stays null when the field is absent or JSON null.
      var ngpSignupReturningAccountContinue: ReturningAccountData.ContinueResult? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which the rewind in StateAdapter relies on.
          0 -> ngpSignupReturningAccountContinue = StateAdapter.obj(true).nullable().fromJson(reader, context)
          else -> break
        }
      }
      return ReturningAccountData.Continue(
          ngpSignupReturningAccountContinue = ngpSignupReturningAccountContinue
      )
    }

    override fun toJson(writer: JsonWriter, context: CustomScalarAdapters, value: ReturningAccountData.Continue) {
      writer.name("ngpSignupReturningAccountContinue")
      StateAdapter.obj(true).nullable().toJson(writer, context, value.ngpSignupReturningAccountContinue)
    }
  }

  object StateAdapter : Adapter<ReturningAccountData.ContinueResult> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): ReturningAccountData.ContinueResult {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, context)
          else -> break
        }
      }

      // The fragment fields are read from the start of the same object
      reader.rewind()
      // The fragment is parsed before the __typename check, so an error in its fields surfaces
      // before a missing __typename is reported.
      val state = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, context)
      if (typename == null) {
        // missingField never returns, so typename is non-null in the constructor below.
        missingField(reader, "__typename")
      }

      return ReturningAccountData.ContinueResult(
          typename = typename,
          state = state
      )
    }

    override fun toJson(writer: JsonWriter, context: CustomScalarAdapters, value: ReturningAccountData.ContinueResult) {
      // No object is opened here; ContinueAdapter's obj(true) wraps this output, so __typename and
      // the fragment fields share one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, context, value.typename)
      SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, context, value.state)
    }
  }
}
