/*
 * Converts the JSON response of the account-upgrade mutation to and from Kotlin objects using
 * Apollo adapters. DataAdapter reads the top-level "ngpAccountUpgrade" field and passes its object
 * to NgpAccountUpgradeAdapter, wrapped so that the object is buffered and a JSON null becomes a
 * Kotlin null. NgpAccountUpgradeAdapter reads "__typename", then rewinds the buffered object and
 * reads it a second time through the SignupFlowState fragment adapter, so both values come from
 * the same JSON object. Writing runs the same path in reverse.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters as SignupFlowStateResponseAdapter

object NgpAccountUpgradeMutationAdapter {
    object DataAdapter : Adapter<NgpAccountUpgradeMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("ngpAccountUpgrade")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAccountUpgradeMutation.Data {
            var ngpAccountUpgrade: NgpAccountUpgradeMutation.NgpAccountUpgrade? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole object before NgpAccountUpgradeAdapter runs,
                    // which is what lets that adapter call reader.rewind() on it. nullable() maps
                    // a JSON null to a null field.
                    0 -> ngpAccountUpgrade = NgpAccountUpgradeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent key and an explicit JSON null both leave ngpAccountUpgrade null here, so a
            // missing field raises no error.
            return NgpAccountUpgradeMutation.Data(
                    ngpAccountUpgrade = ngpAccountUpgrade
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAccountUpgradeMutation.Data) {
            writer.name("ngpAccountUpgrade")
            // Uses the same wrapping as the read side, so a null value is written as JSON null and
            // a non-null value is written inside its own object.
            NgpAccountUpgradeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpAccountUpgrade)
        }
    }
    object NgpAccountUpgradeAdapter : Adapter<NgpAccountUpgradeMutation.NgpAccountUpgrade> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Depends on being called through the buffered wrapper set up in DataAdapter, because it
         * rewinds the reader after reading the typename.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAccountUpgradeMutation.NgpAccountUpgrade {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment fields are read from the start of the same object
            reader.rewind()
            val state: SignupFlowState = SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
            // The typename check runs only after the fragment has been read, so an error from the
            // fragment adapter surfaces before a missing "__typename" does; missingField throws
            // rather than returning a value.
            if (__typename == null) return missingField(reader, "__typename")
            return NgpAccountUpgradeMutation.NgpAccountUpgrade(
                    __typename = __typename,
                    signupFlowState = state
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAccountUpgradeMutation.NgpAccountUpgrade) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes no nested object here: the fragment's fields go into the same object as
            // "__typename", which matches how fromJson reads both from one object.
            SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
    }

}
