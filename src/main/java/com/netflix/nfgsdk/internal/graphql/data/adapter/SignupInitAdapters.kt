/*
 * Converts the JSON result of the registration configuration mutation to and from Kotlin objects.
 * SignupInitDataAdapter handles the top-level data object and passes its ngpSignupInit field to
 * NgpSignupInitAdapter, wrapped so that a JSON null becomes a null field. NgpSignupInitAdapter
 * reads __typename, then rewinds so that SignupFlowStateAdapter can read the fragment fields from
 * the same object. The nested object therefore has to be buffered for the rewind to work. Writing
 * mirrors this by putting __typename and the fragment fields into one flat object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter

object SignupInitAdapters {

    /**
     * Reads and writes only the members of the ngpSignupInit object; opening and closing the
     * object is left to the obj wrapper that its caller applies.
     */
    object NgpSignupInitAdapter : Adapter<NgpRegistrationConfigurationMutation.NgpSignupInit> {

        /**
         * Only __typename is matched in this pass; the fragment fields are left to
         * SignupFlowStateAdapter.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NgpRegistrationConfigurationMutation.NgpSignupInit {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpRegistrationConfigurationMutation.NgpSignupInit
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NgpRegistrationConfigurationMutation.NgpSignupInit {
            // Stays null if the object has no __typename, and then the missingField call below
            // throws, but only after the fragment has already been read.
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break@loop
                }
            }

            // The fragment is read from the start of the same object.
            reader.rewind()
            // The rewind above depends on a rewindable reader, which the buffered obj(true)
            // wrapper in SignupInitDataAdapter supplies.
            val signupFlowState = SignupFlowStateAdapter.read(reader, customScalarAdapters)

            return NgpRegistrationConfigurationMutation.NgpSignupInit(
                __typename = typename ?: missingField(
                    reader,
                    "__typename"
                ),
                signupFlowState = signupFlowState
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpRegistrationConfigurationMutation.NgpSignupInit
        ) {
            // The fragment's fields follow __typename without a field name of their own, so both
            // land in the single JSON object opened by the caller's obj wrapper.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SignupFlowStateAdapter.write(writer, customScalarAdapters, value.signupFlowState)
        }
    }

    object SignupInitDataAdapter : Adapter<NgpRegistrationConfigurationMutation.Data> {

        private val RESPONSE_NAMES = listOf("ngpSignupInit")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NgpRegistrationConfigurationMutation.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpRegistrationConfigurationMutation.Data
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRegistrationConfigurationMutation.Data {
            // Stays null when the response has no ngpSignupInit key, and an explicit JSON null
            // gives the same result; unlike the vend mutation's Data adapter, absence is not an
            // error here.
            var signupInit: NgpRegistrationConfigurationMutation.NgpSignupInit? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that NgpSignupInitAdapter can rewind
                    // it, and nullable() returns null for a JSON null instead of calling the inner
                    // adapter.
                    0 -> signupInit =
                        NgpSignupInitAdapter.obj(true).nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break@loop
                }
            }
            return NgpRegistrationConfigurationMutation.Data(ngpSignupInit = signupInit)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpRegistrationConfigurationMutation.Data
        ) {
            // A null ngpSignupInit is written as a JSON null through the nullable wrapper.
            writer.name("ngpSignupInit")
            NgpSignupInitAdapter.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.ngpSignupInit)
        }
    }
}
