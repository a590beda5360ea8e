/*
 * Defines an Apollo GraphQL mutation with no variables that asks the server to vend a player
 * authorization code. The reply is parsed through adapter() into Data, whose result carries a
 * __typename and two nullable branches, one for each inline fragment in the document. The success
 * branch holds a code and the error branch holds an optional description. Instances have no state,
 * so equality is defined by class alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.VendPlayerAuthorizationCodeAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.VendPlayerAuthorizationCode

class NgpVendPlayerAuthorizationCodeMutation : Mutation<NgpVendPlayerAuthorizationCodeMutation.Data> {

  override fun id(): String
      = "d2b7c9c6-68c2-4497-b368-0556ed8886b2"

  override fun name(): String
      = "NgpVendPlayerAuthorizationCode"

  override fun document(): String = Document.text()

  override fun adapter(): Adapter<Data> = VendPlayerAuthorizationCodeAdapters.PlayerAuthorizationCodeDataAdapter.obj()

  /**
   * The class has no state and no subclasses, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == NgpVendPlayerAuthorizationCodeMutation::class

  /**
   * Built from the class object so that it agrees with equals.
   */
  override fun hashCode(): Int = NgpVendPlayerAuthorizationCodeMutation::class.hashCode()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data",
          com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
          .selections(VendPlayerAuthorizationCode.selections).build()

  /**
   * Left empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter,
      scalarTypeAdapters: CustomScalarAdapters, withNullValues: Boolean) {
  }

  companion object Document {
    /**
     * Outside the inline fragments only __typename is selected; code or description is returned
     * only under the matching type.
     */
    fun text(): String = "mutation NgpVendPlayerAuthorizationCode { ngpVendPlayerAuthorizationCode { __typename ... on NGPVendPlayerAuthorizationCodeSuccess {" +
        " code } ... on NGPVendPlayerAuthorizationCodeError { description } } }"
  }

  data class Data(
      val ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode
  ) : Mutation.Data

  /**
   * Both branch fields are nullable, so callers must check __typename or test which branch is
   * non-null.
   */
  data class NgpVendPlayerAuthorizationCode(
      val __typename: String,
      val onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess?,
      val onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError?
  )

  data class OnNGPVendPlayerAuthorizationCodeSuccess(
      val code: String
  )

  /**
   * Nullable, so an error reply may come without any text.
   */
  data class OnNGPVendPlayerAuthorizationCodeError(
      val description: String?
  )
}
