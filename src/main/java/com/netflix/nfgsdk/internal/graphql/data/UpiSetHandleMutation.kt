/*
 * Defines an Apollo GraphQL mutation that sends one handle string and models the server's reply as
 * Kotlin data classes. The UUID-style id, the operation name and the document string are fixed
 * constants, and the only per-instance state is handle. Building the root field, parsing the reply
 * and writing the variables are all handed to one adapters object, which is imported under three
 * aliases. The reply is a union: its payload is either a success holding the full handle or one of
 * three error branches, each carrying an alert dialog fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSetHandleAdapters as Adapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSetHandleAdapters as VariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSetHandleAdapters as Selections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as SchemaTypeMutation

/**
 * handle is the single input: it fills the $handle variable and is also the only value that
 * equals, hashCode and toString use.
 */
class UpiSetHandleMutation(val handle: String) :
    Mutation<UpiSetHandleMutation.Data> {
    /**
     * The same constant is returned for every instance, whatever the handle.
     */
    override fun id(): String = "dc81ba66-bc83-4a43-a2c0-1b756afb3fac"

    override fun name(): String = "upiSetHandle"

    override fun document(): String {
        return operationDocument
    }

    /**
     * The root field is named "data" and typed as the schema Mutation, with its selection tree
     * taken from the adapters object.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", SchemaTypeMutation.type)
            .selections(Selections.selections())
            .build()
    }

    override fun adapter(): Adapter<Data> {
        return Adapters.DataAdapter.obj()
    }

    /**
     * Writes the variables by passing this instance and the scalar adapters to the adapters
     * object.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        VariablesSerializer.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * Equality is by value of handle alone, matching hashCode below, so two mutations with the
     * same handle are interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpiSetHandleMutation) return false
        if (handle != other.handle) return false
        return true
    }

    override fun hashCode(): Int {
        return handle.hashCode()
    }

    override fun toString(): String {
        return "UpiSetHandleMutation(handle=${handle})"
    }

    companion object {
        // GraphQL document sent for this operation
        val operationDocument: String
            get() = "mutation upiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"
    }

    /**
     * upiSetHandle is nullable, so callers must handle a missing payload.
     */
    data class Data(
        val upiSetHandle: UpiSetHandle?
    ) : Mutation.Data

    /**
     * __typename names the concrete union member. Each nullable on… field mirrors one inline
     * fragment in operationDocument.
     */
    data class UpiSetHandle(
        val __typename: String,
        val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
        val onUPIHandleValidationError: OnUPIHandleValidationError?,
        val onUPIHandleModerationError: OnUPIHandleModerationError?,
        val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
    )

    data class OnUPISetHandleSuccess(
        val handle: Handle?
    )

    data class Handle(
        val __typename: String,
        val fullHandle: String?
    )

    data class OnUPIHandleValidationError(
        val __typename: String,
        val alert: Alert?
    )

    /**
     * Alert, Alert1 and Alert2 share the same shape; each error branch gets its own class, and
     * each wraps the shared alertFields fragment.
     */
    data class Alert(
        val __typename: String,
        val alertFields: AlertFields
    )

    data class OnUPIHandleModerationError(
        val __typename: String,
        val alert: Alert1?
    )

    data class Alert1(
        val __typename: String,
        val alertFields: AlertFields
    )

    data class OnUPIHandleUnavailableError(
        val __typename: String,
        val alert: Alert2?
    )

    data class Alert2(
        val __typename: String,
        val alertFields: AlertFields
    )
}
