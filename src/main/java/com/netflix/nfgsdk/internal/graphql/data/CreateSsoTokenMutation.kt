/*
 * Defines a GraphQL mutation that takes no variables and whose response holds one non-null string,
 * createSSOToken. The operation name, document and id are fixed values. The response is parsed by
 * CreateSsoTokenResponseAdapter.DataAdapter, and the root field's selections come from
 * SystemMetrics.diff().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateSsoTokenResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SystemMetrics
import com.apollographql.apollo.api.json.JsonWriter

class CreateSsoTokenMutation : Mutation<CreateSsoTokenMutation.Data> {
    override fun name(): String = "NgpCreateSSOToken"

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = CreateSsoTokenResponseAdapter.DataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
            .selections(SystemMetrics.diff())
            .build()

    /**
     * Nothing is written because the operation declares no variables, so the request carries an
     * empty variables object.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withUnknownFields: Boolean,
    ) {
    }

    /**
     * An instance holds no state, so any two instances of this class are equal and share one hash
     * code.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID = "a8646d6a-9239-4101-afbb-99e4f0317111"

        val OPERATION_DOCUMENT: String
            get() = "mutation NgpCreateSSOToken { createSSOToken }"
    }

    data class Data(
        val createSSOToken: String,
    ) : Mutation.Data
}
