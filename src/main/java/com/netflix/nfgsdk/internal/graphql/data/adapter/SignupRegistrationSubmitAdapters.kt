/*
 * Reads and writes the response of the signup registration submit mutation. SubmitDataAdapter
 * handles the top-level data object and passes its single field to SubmitPayloadAdapter, wrapped
 * so that the payload's braces are handled outside it and its content is buffered.
 * SubmitPayloadAdapter reads __typename, then rewinds and lets the signup flow state fragment
 * adapter read the same object. The fragment's fields are written inline after __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters

object SignupRegistrationSubmitAdapters {

    object SubmitDataAdapter : Adapter<SignupRegistrationSubmitMutation.Data> {
        private val names: List<String> = listOf(
            "ngpSignupRegistrationSubmit"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupRegistrationSubmitMutation.Data {
            var submit: SignupRegistrationSubmitMutation.SignupRegistrationSubmit? = null

            // selectName returns 0 for ngpSignupRegistrationSubmit, skips keys it does not list,
            // and returns -1 once the object's fields run out, which ends the loop. A missing key
            // leaves submit null.
            while (true) {
                when (reader.selectName(names)) {
                    // obj(true) consumes the payload object's braces and buffers it, which the
                    // rewind inside SubmitPayloadAdapter depends on. nullable() turns a JSON null
                    // into a null submit.
                    0 -> submit = SubmitPayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SignupRegistrationSubmitMutation.Data(
                submit = submit
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupRegistrationSubmitMutation.Data) {
            writer.name("ngpSignupRegistrationSubmit")
            SubmitPayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.submit)
        }
    }


    object SubmitPayloadAdapter : Adapter<SignupRegistrationSubmitMutation.SignupRegistrationSubmit> {
        private val names: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupRegistrationSubmitMutation.SignupRegistrationSubmit {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            val state = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

            // __typename is required: if it is absent, missingField throws using the reader's
            // position instead of building the payload.
            return SignupRegistrationSubmitMutation.SignupRegistrationSubmit(
                __typename = __typename ?: missingField(reader, "__typename"),
                state = state
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupRegistrationSubmitMutation.SignupRegistrationSubmit) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields are written without a name of their own, so they land in the
            // same object as __typename, whose braces obj(true) writes.
            SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.state)

        }
    }
}
