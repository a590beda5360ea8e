/*
 * Maps the JSON response of the signup account confirm mutation to SignupAccountConfirmResponse
 * and back. SignupAccountConfirmResponseAdapter reads an optional ngpSignupAccountConfirm object
 * through SignupAccountConfirmAdapter. That adapter reads __typename and an optional account, then
 * rewinds so SignupFlowStateAdapter can parse the same object as a fragment; AccountAdapter does
 * the same with SignupFlowStateFragmentAdapter. Both rewinds depend on obj(true) buffering these
 * objects. Writing emits the plain fields first and then the fragment's fields into the same
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmMutation.Account
import com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmMutation.SignupAccountConfirm
import com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmMutation.SignupAccountConfirmResponse
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateFragmentAdapters.SignupFlowStateFragmentAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SignupAccountConfirmMutationResponseAdapter {
  /**
   * Used only through obj(true).nullable() in SignupAccountConfirmAdapter, so a JSON null account
   * becomes null without this fromJson being called.
   */
  object AccountAdapter : Adapter<Account> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind so the fragment adapter reads the whole object
      reader.rewind()
      // The fragment is parsed for every account object, with no __typename condition around it.
      val signupFlowStateFragment = SignupFlowStateFragmentAdapter.fromJson(reader, customScalarAdapters)

      // The __typename check runs after the fragment read, so an error raised inside the fragment
      // adapter surfaces before a missing __typename does.
      return Account(
        __typename = __typename ?: missingField(reader, "__typename")
        , signupFlowStateFragment = signupFlowStateFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields straight into the account object that obj(true)
      // opened, after __typename.
      SignupFlowStateFragmentAdapter.toJson(writer, customScalarAdapters, value.signupFlowStateFragment)
    }
  }

  object SignupAccountConfirmResponseAdapter : Adapter<SignupAccountConfirmResponse> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSignupAccountConfirm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupAccountConfirmResponse {
      var ngpSignupAccountConfirm: SignupAccountConfirm? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              ngpSignupAccountConfirm = SignupAccountConfirmAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike the required field in the add-player-block response, a missing or JSON null
      // ngpSignupAccountConfirm just leaves this value null instead of failing.
      return SignupAccountConfirmResponse(
        ngpSignupAccountConfirm = ngpSignupAccountConfirm
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignupAccountConfirmResponse,
    ) {
      writer.name("ngpSignupAccountConfirm")
      SignupAccountConfirmAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupAccountConfirm)
    }
  }

  object SignupAccountConfirmAdapter : Adapter<SignupAccountConfirm> {
    /**
     * Index 0 selects __typename and index 1 selects account in the when below; a repeated name
     * keeps the last value read.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupAccountConfirm {
      var __typename: String? = null
      var account: Account? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> account = AccountAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind so the fragment adapter reads the whole object
      reader.rewind()
      // SignupFlowStateAdapter reads the whole object again from its start, including the
      // __typename and account fields already read in the first pass.
      val signupFlowState = SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

      return SignupAccountConfirm(
        __typename = __typename ?: missingField(reader, "__typename")
        , account = account, signupFlowState = signupFlowState)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignupAccountConfirm,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("account")
      AccountAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
      // The fragment's fields follow account inside the same object, which matches how fromJson
      // reads them back from that object after rewinding.
      SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
