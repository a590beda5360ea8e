/*
 * Exposes one reflection-backed adapter for SignupFlowState under two object names, so callers
 * using either name read and write the same way.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter

/**
 * The adapter of the signupFlowState fragment, which the sign-up operations' response adapters name and the
 * tree does not hold: the fragment is read and written by its members (ReflectiveAdapter).
 */
object SignupFlowStateAdapters {
    /**
     * All reading and writing is delegated to a ReflectiveAdapter built from SignupFlowState's
     * class, and this object adds no state of its own.
     */
    object SignupFlowStateAdapter : Adapter<SignupFlowState> by ReflectiveAdapter(SignupFlowState::class.java) {
        /**
         * read and write only forward to fromJson and toJson for callers that use those names.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState) =
            toJson(writer, customScalarAdapters, value)
    }
}

/** The same adapter under the name that the guest sign-up operations' response adapters use. */
object SignupFlowState_ResponseAdapter {
    /**
     * This delegates to the existing adapter object instead of building a second
     * ReflectiveAdapter.
     */
    object Fragment : Adapter<SignupFlowState> by SignupFlowStateAdapters.SignupFlowStateAdapter
}
