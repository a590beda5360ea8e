/*
 * Defines a variable-free GraphQL query that lists every progress slot with its client id and the
 * id of its current snapshot. Apollo sends the text from document() under the id and name given,
 * and parses the reply with ProgressSlotsAdapter into Data. rootField() builds the selection tree
 * from ProgressSlotsSelections under the Query root type. The class holds no state, so its
 * equality is defined by type alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProgressAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.ProgressSlotsSelections

class NgpProgressGetSlotIdsQuery : Query<NgpProgressGetSlotIdsQuery.Data> {

    companion object {
        fun queryDocument(): String {
            return "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"
        }
    }

    override fun id(): String {
        return "b56dcde7-69ba-4f12-a723-a5fac3606e24"
    }

    override fun document(): String {
        return NgpProgressGetSlotIdsQuery.queryDocument()
    }

    override fun name(): String {
        return "NgpProgressGetSlotIds"
    }

    override fun adapter(): Adapter<NgpProgressGetSlotIdsQuery.Data> {
        return ProgressAdapters.ProgressSlotsAdapter.obj()
    }

    override fun equals(other: Any?): Boolean {
        // With no fields to compare, any two instances of exactly this class are equal, and
        // subclasses are excluded because the runtime class must match.
        return other != null && other.javaClass == javaClass
    }

    override fun hashCode(): Int {
        // The hash is taken from the KClass, so every instance shares one hash code, which keeps
        // it consistent with equals.
        return NgpProgressGetSlotIdsQuery::class.hashCode()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
            .selections(ProgressSlotsSelections.selections)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, typeAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // This query takes no variables.
    }

    /**
     * The slot list itself is non-null, and each slot must carry a non-null current snapshot.
     */
    data class Data(val ngpProgress_slots: List<NgpProgress_slot>) : Query.Data

    data class NgpProgress_slot(val slotClientId: String, val currentSnapshot: CurrentSnapshot)

    data class CurrentSnapshot(val id: String)
}
