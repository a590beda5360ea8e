/*
 * Gives the set-handle mutation its response adapter, variables serializer and selection list
 * without any per-field code. DataAdapter delegates to ReflectiveAdapter, serializeVariables hands
 * the whole operation to ReflectiveJson.writeMembers, and selections returns an empty list.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveJson

/**
 * The adapters of the set-handle mutation, which the code names under other operations' names:
 * they read and write its classes by their properties (ReflectiveAdapter). Its compiled selections
 * serve only Apollo's normalized cache, which the SDK does not use.
 */
object UpiSetHandleAdapters {
    object DataAdapter : Adapter<UpiSetHandleMutation.Data> by ReflectiveAdapter(UpiSetHandleMutation.Data::class.java)

    /**
     * customScalarAdapters is accepted to fit the serializer signature but is not passed on, so
     * ReflectiveJson alone decides how each variable is written.
     */
    fun serializeVariables(writer: JsonWriter, value: UpiSetHandleMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)

    fun selections(): List<CompiledSelection> = emptyList()
}
