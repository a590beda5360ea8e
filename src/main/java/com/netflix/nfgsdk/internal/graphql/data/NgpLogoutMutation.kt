/*
 * Defines the logout mutation as an Apollo Mutation without variables, whose answer a reflective
 * adapter reads into Data and its nested classes. NgpLogout keeps __typename next to two nullable
 * type-condition results, one for success and one for failure. The accessor methods on each class
 * return these same properties under shorter names.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLogoutMutationReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

/**
 * Signs the current account out on the server. The outcome is NGPLogoutSuccess or NGPLogoutFailure,
 * told apart by __typename.
 */
class NgpLogoutMutation : Mutation<NgpLogoutMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = "NgpLogout"

    override fun name(): String = "NgpLogout"

    override fun adapter(): Adapter<Data> = NgpLogoutMutationReflectiveAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(emptyList()).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    /**
     * All instances are equal, and the hash is taken from the constant document, so equal
     * instances always share it.
     */
    override fun equals(other: Any?): Boolean = other is NgpLogoutMutation

    override fun hashCode(): Int = OPERATION_DOCUMENT.hashCode()

    data class Data(val ngpLogout: NgpLogout?) : Mutation.Data {
        fun logout(): NgpLogout? = ngpLogout
    }

    data class NgpLogout(
        val __typename: String,
        val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
        val onNGPLogoutFailure: OnNGPLogoutFailure?,
    ) {
        fun typename(): String = __typename
        fun onSuccess(): OnNGPLogoutSuccess? = onNGPLogoutSuccess
        fun onFailure(): OnNGPLogoutFailure? = onNGPLogoutFailure
    }

    data class OnNGPLogoutSuccess(val __typename: String, val message: String?) {
        fun message(): String? = message
    }

    /**
     * message() returns reason, so callers read the text of either outcome through the same method
     * name.
     */
    data class OnNGPLogoutFailure(val __typename: String, val reason: String?) {
        fun message(): String? = reason
    }

    companion object {
        const val OPERATION_DOCUMENT: String =
            "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { message } ... on NGPLogoutFailure { reason } } }"
    }
}
