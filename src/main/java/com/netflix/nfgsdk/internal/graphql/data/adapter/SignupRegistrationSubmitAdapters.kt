package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters
import t2.f_2
import t2.g_2

object SignupRegistrationSubmitAdapters {

    object SubmitDataAdapter : a_2<SignupRegistrationSubmitMutation.Data> {
        private val names: List<String> = listOf(
            "ngpSignupRegistrationSubmit"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): SignupRegistrationSubmitMutation.Data {
            var submit: SignupRegistrationSubmitMutation.SignupRegistrationSubmit? = null

            while (true) {
                when (reader.l0(names)) {
                    0 -> submit = b_2.b(b_2.c(SubmitPayloadAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // submit stays null when the field is absent; unlike the privacy data adapter, no
            // fallback runs here.
            return SignupRegistrationSubmitMutation.Data(
                submit = submit
            )
        }

        /**
         * The name is always written, whatever value.submit holds.
         */
        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: SignupRegistrationSubmitMutation.Data) {
            writer.name("ngpSignupRegistrationSubmit")
            b_2.b(b_2.c(SubmitPayloadAdapter, true)).toJson(writer, customScalarAdapters, value.submit)
        }
    }


    object SubmitPayloadAdapter : a_2<SignupRegistrationSubmitMutation.SignupRegistrationSubmit> {
        private val names: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): SignupRegistrationSubmitMutation.SignupRegistrationSubmit {
            var __typename: String? = null

            // Only __typename is listed, so the loop ends at the first l0 result other than 0.
            while (true) {
                when (reader.l0(names)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment adapter reads the same object again
            reader.i()
            // __typename must be read before this call, which takes the state from the same
            // reader.
            val state = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

            return SignupRegistrationSubmitMutation.SignupRegistrationSubmit(
                __typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                state = state
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: SignupRegistrationSubmitMutation.SignupRegistrationSubmit) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            // No name precedes this call, so the fragment's fields sit beside __typename in one
            // object.
            SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.state)

        }
    }
}
