/*
 * Converts the guest-account signup mutation response between JSON and model objects. Data reads
 * ngpSignupGuestAccount, which reads __typename and account, then rewinds and reads the same
 * object again as the SignupFlowState fragment. Account works the same way with __typename and the
 * AccountFragment fragment. Both rewinding adapters are reached through obj(true), which buffers
 * the object so it can be replayed. Writing emits the plain fields first and lets the fragment
 * adapter add its fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SignupGuestAccountOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SignupGuestAccountOperation_ResponseAdapter {
  /**
   * Account reads its JSON object twice: once for __typename and once, after rewind, for all the
   * fields of AccountFragment.
   */
  public object Account : Adapter<SignupGuestAccountOperation.Account> {
    private val typenameField: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignupGuestAccountOperation.Account {
      var __typename: String? = null
      // Only __typename is selected in this pass. The fragment fields are left for the second read
      // after the rewind.
      while (reader.selectName(typenameField) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Go back to the start of the object before reading the fragment fields.
      reader.rewind()
      // The fragment adapter reads from the start of the same object. This only works because the
      // caller wraps Account in obj(true).
      val accountFragment = AccountFragmentImpl_ResponseAdapter.AccountFragment.fromJson(reader,
          customScalarAdapters)
      return SignupGuestAccountOperation.Account(
        __typename = __typename ?: missingField(reader, "__typename"),
        accountFragment = accountFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignupGuestAccountOperation.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AccountFragmentImpl_ResponseAdapter.AccountFragment.toJson(writer, customScalarAdapters,
          value.accountFragment)
    }
  }

  public object Data : Adapter<SignupGuestAccountOperation.Data> {
    /**
     * ngpSignupGuestAccount is the only field selected. If it is absent, Data is built with a null
     * value.
     */
    private val ngpFieldNames: List<String> = listOf("ngpSignupGuestAccount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignupGuestAccountOperation.Data {
      var ngpSignupGuestAccount: SignupGuestAccountOperation.NgpSignupGuestAccount? = null
      while (reader.selectName(ngpFieldNames) == 0) {
        // obj(true) buffers the object before NgpSignupGuestAccount.fromJson runs. This is needed
        // because that method calls rewind, and an unbuffered stream could not be replayed.
        ngpSignupGuestAccount = NgpSignupGuestAccount.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
      }
      return SignupGuestAccountOperation.Data(
        ngpSignupGuestAccount = ngpSignupGuestAccount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignupGuestAccountOperation.Data,
    ) {
      writer.name("ngpSignupGuestAccount")
      NgpSignupGuestAccount.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpSignupGuestAccount)
    }
  }

  public object NgpSignupGuestAccount : Adapter<SignupGuestAccountOperation.NgpSignupGuestAccount> {
    private val fieldNames: List<String> = listOf("__typename", "account")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignupGuestAccountOperation.NgpSignupGuestAccount {
      var __typename: String? = null
      var account: SignupGuestAccountOperation.Account? = null

      while (true) {
        // Index 0 is __typename and index 1 is account, in either JSON order. Any other result
        // ends this first pass.
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Account also rewinds, so it needs its own buffered obj(true). nullable() makes a JSON
          // null account a null field instead of an error.
          1 -> account = Account.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object before reading the fragment fields.
      reader.rewind()
      val signupFlowState = SignupFlowStateImpl_ResponseAdapter.SignupFlowState.fromJson(reader,
          customScalarAdapters)

      // __typename is required and fails through missingField. account may be null, and
      // signupFlowState comes from the second read.
      return SignupGuestAccountOperation.NgpSignupGuestAccount(
        __typename = __typename ?: missingField(reader, "__typename"),
        account = account,
        signupFlowState = signupFlowState
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SignupGuestAccountOperation.NgpSignupGuestAccount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("account")
      Account.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)

      // The fragment adapter writes its fields into the same JSON object after __typename and
      // account, with no name of its own.
      SignupFlowStateImpl_ResponseAdapter.SignupFlowState.toJson(writer, customScalarAdapters,
          value.signupFlowState)
    }
  }
}
