/*
 * Declares a GraphQL query that asks the server about one UPI handle, which is given as the
 * constructor value. serializeVariables writes that handle through the variables adapter,
 * adapter() parses the response into Data, and rootField() gives Apollo the compiled selections.
 * The response field branches on its __typename. For an available handle it carries a localized
 * description, and for an unavailable one it carries an alert dialog. The nested data classes
 * mirror that shape, level by level.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiHandleAvailabilityResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiHandleAvailabilityVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuMetricsCollector as LocalizedStringFields
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiHandleAvailabilitySelections

/**
 * Because this is a data class, two queries with the same handle are equal and share a hash code,
 * unlike AchievementsQuery, which compares by class alone.
 */
data class UpiHandleAvailabilityQuery(val handle: String) : Query<UpiHandleAvailabilityQuery.Data> {
    companion object Document {
        /**
         * The escaped $handle stops Kotlin from interpolating, so the text keeps the GraphQL
         * variable, which is declared non-null as String!.
         */
        fun queryString(): String = "query upiHandleAvailability(\$handle: String!) { upiHandleAvailability(handle: \$handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"
    }

    override fun id(): String = "63b7d716-228e-4d5e-b01e-4f19d3d046ea"

    override fun document(): String = Document.queryString()

    override fun name(): String = "upiHandleAvailability"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Passes this instance, so the handle property is the value written, and withDefaults is
        // not forwarded.
        UpiHandleAvailabilityVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = UpiHandleAvailabilityResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data",
            com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
          .selections(UpiHandleAvailabilitySelections.root())
          .build()

    /**
     * upiHandleAvailability is nullable, so Data can hold null in place of a result.
     */
    data class Data(val upiHandleAvailability: UpiHandleAvailability?) : Query.Data

    /**
     * Each on-field mirrors one inline fragment of the query text, so __typename tells which
     * branch to read.
     */
    data class UpiHandleAvailability(
        val __typename: String,
        val onUPIHandleAvailable: OnUPIHandleAvailable?,
        val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
    )

    data class OnUPIHandleAvailable(val localizedDescription: LocalizedDescription?)

    /**
     * Keeps __typename beside the parsed localizedStringFields fragment, which selects only value.
     */
    data class LocalizedDescription(val __typename: String, val localizedStringFields: LocalizedStringFields)

    data class OnUPIHandleUnavailableError(val alert: Alert?)

    /**
     * Wraps the alertFields fragment, whose title, message and action labels are each
     * localizedStringFields, together with an errorCode.
     */
    data class Alert(val __typename: String, val alertFields: AlertFields)
}
