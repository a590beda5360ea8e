/*
 * Holds the adapters of the login configuration, registration configuration and account upgrade
 * operations. Every variables writer hands the whole operation object to
 * ReflectiveJson.writeMembers. Every response Data adapter forwards fromJson and toJson, by Kotlin
 * delegation, to a ReflectiveAdapter bound to its Data class, so no key names appear in this code.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveJson

// The variables and response adapters of the login, registration and account upgrade configuration
// operations, which the code names but does not hold: they read and write the operations' classes by
// their properties (ReflectiveAdapter).

object NgpLoginConfigurationQueryVariablesAdapter {
    /**
     * writeMembers alone decides which keys are written and in which order, working from the
     * operation object. This function returns whatever writeMembers returns.
     */
    fun serializeVariables(writer: JsonWriter, value: NgpLoginConfigurationQuery, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

object NgpRegistrationConfigurationMutation_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: NgpRegistrationConfigurationMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

object NgpRegistrationConfigurationMutation_ResponseAdapter {
    object Data : Adapter<NgpRegistrationConfigurationMutation.Data> by
        ReflectiveAdapter(NgpRegistrationConfigurationMutation.Data::class.java)
}

object NgpAccountUpgradeSerialization {
    fun serialize(writer: JsonWriter, value: NgpAccountUpgradeMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

object NgpAccountUpgradeAdapters {
    object DataAdapter : Adapter<NgpAccountUpgradeMutation.Data> by
        ReflectiveAdapter(NgpAccountUpgradeMutation.Data::class.java)
}
