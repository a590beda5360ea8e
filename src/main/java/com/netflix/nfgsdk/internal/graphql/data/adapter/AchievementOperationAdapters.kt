/*
 * Wires two mutations to reflection-based JSON handling. Each Data object delegates every Adapter
 * method to a single ReflectiveAdapter built for that Data class. Each serializeVariables hands
 * the whole operation object to ReflectiveJson.writeMembers.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveJson

// The variables and response adapters of the unlock and mark-as-read achievement mutations, which the
// code names but does not hold: they read and write the operations' classes by their properties
// (ReflectiveAdapter). Their compiled selections serve only Apollo's normalized cache, which the SDK
// does not use.

object UnlockAchievementsMutation_ResponseAdapter {
    /**
     * The delegate is created once, when this object is first initialized, and then serves every
     * fromJson and toJson call.
     */
    object Data : Adapter<UnlockAchievementsMutation.Data> by ReflectiveAdapter(UnlockAchievementsMutation.Data::class.java)
}

object UnlockAchievementsMutation_VariablesAdapter {
    /**
     * Returns whatever writeMembers returns; value is the whole mutation, and customScalarAdapters
     * is not used.
     */
    fun serializeVariables(writer: JsonWriter, value: UnlockAchievementsMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

/** The mark-as-read mutation's adapters (the code names them CpuMetrics, SystemMetricsLogger_VariablesAdapter). */
object MarkAchievementsAsReadAdapters {
    object Data : Adapter<SystemMetricsLogger.Data> by ReflectiveAdapter(SystemMetricsLogger.Data::class.java)

    fun serializeVariables(writer: JsonWriter, value: SystemMetricsLogger, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)

    val root: List<CompiledSelection> = emptyList()
}
