/*
 * Converts the result of the player-block removal mutation between JSON and its data classes. The
 * top-level adapter reads one required field and passes its object to the result adapter through a
 * buffered wrapper. That wrapper lets the result adapter read __typename first, then rewind and
 * parse the same object again with whichever variant adapter the typename matches. Writing mirrors
 * this by putting the typename and the fields of any present variant into one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.RemoveBlockMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.RemoveBlockMutation.OnPlayerBlockNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.RemoveBlockMutation.RemovePlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.RemoveBlockMutation.OnRemovePlayerBlockSuccess

object PlayerBlockAdapters {

    object RemovePlayerBlockAdapter : Adapter<Data> {
        /**
         * Index 0 in this list is the only case the read loop handles, so any other value from
         * selectName ends the loop.
         */
        private val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_removePlayerBlock")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var _ngpPlayerPrivacy_removePlayerBlock: RemovePlayerBlock? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole nested object so the result adapter can rewind
                    // it. Without buffering, the rewind calls in the result adapter would have
                    // nothing to replay.
                    0 -> _ngpPlayerPrivacy_removePlayerBlock = RemovePlayerBlockResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The field is required: if the loop ended without reading it, missingField throws
            // instead of building Data with a null result.
            return Data(
                    ngpPlayerPrivacyRemovePlayerBlock = _ngpPlayerPrivacy_removePlayerBlock ?: missingField(reader, "ngpPlayerPrivacy_removePlayerBlock")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpPlayerPrivacy_removePlayerBlock")
            // The same buffered wrapper opens and closes the nested object around the flat fields
            // written by the result adapter.
            RemovePlayerBlockResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacyRemovePlayerBlock)

        }
    }

    object RemovePlayerBlockResultAdapter : Adapter<RemovePlayerBlock> {
        /**
         * Only __typename is selected here; the variant fields in the same object are left for the
         * rewound passes below.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlock {
            var _typename: String? = null
            var RemovePlayerBlockResult_RemovePlayerBlockSuccess: OnRemovePlayerBlockSuccess? = null
            var RemovePlayerBlockResult_RemovePlayerBlockError: OnPlayerBlockNotFoundError? = null

            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            // A payload without __typename fails here with IllegalStateException before any
            // variant is tried.
            checkNotNull(_typename) { "__typename was not found" }

            // The typename selects the matching variant; the reader is rewound to read the buffered object again.
            if (
                    possibleTypes("NGPPlayerPrivacy_RemovePlayerBlockSuccess").evaluate(
                            customScalarAdapters.falseVariables,
                            _typename!!,
                            customScalarAdapters.deferredFragmentIdentifiers,
                            null
                    )
            ) {
                reader.rewind()
                RemovePlayerBlockResult_RemovePlayerBlockSuccess = RemovePlayerBlockSuccessAdapter.fromJson(reader, customScalarAdapters)
            }

            // The two checks are independent, and each match rewinds and reparses from the start
            // of the object. For a typename of NGPPlayerPrivacy_PlayerBlockNotFoundError only this
            // branch runs, so onSuccess stays null.
            if (
                    possibleTypes("NGPPlayerPrivacy_PlayerBlockNotFoundError").evaluate(
                            customScalarAdapters.falseVariables,
                            _typename!!,
                            customScalarAdapters.deferredFragmentIdentifiers,
                            null
                    )
            ) {
                reader.rewind()
                RemovePlayerBlockResult_RemovePlayerBlockError = RemovePlayerBlockErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            // An unmatched typename still returns a value, with typename set and both variant
            // fields null.
            return RemovePlayerBlock(
                    typename = _typename!!,
                    onSuccess = RemovePlayerBlockResult_RemovePlayerBlockSuccess,
                    onNotFoundError = RemovePlayerBlockResult_RemovePlayerBlockError
            )
        }

        /**
         * There is no beginObject here, because the fields go into the object opened by the
         * caller's wrapper. This matches how fromJson reads them from one flat object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlock) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            // Each non-null variant appends its own fields after __typename, and a null variant
            // writes nothing.
            value.onSuccess?.let { RemovePlayerBlockSuccessAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNotFoundError?.let { RemovePlayerBlockErrorAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    object RemovePlayerBlockErrorAdapter : Adapter<OnPlayerBlockNotFoundError> {
        private val RESPONSE_NAMES: List<String> = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPlayerBlockNotFoundError {
            var _description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or JSON-null description leaves the value null without raising an
                    // error, unlike the required field in Data.
                    0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return OnPlayerBlockNotFoundError(
                    description = _description
            )
        }

        /**
         * Writes only the name and value, relying on the enclosing result object already being
         * open.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPlayerBlockNotFoundError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        }
    }

    object RemovePlayerBlockSuccessAdapter : Adapter<OnRemovePlayerBlockSuccess> {
        private val RESPONSE_NAMES: List<String> = listOf("unblockedId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRemovePlayerBlockSuccess {
            var _unblockedId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // As with description, a missing or null unblockedId yields null rather than
                    // an error.
                    0 -> _unblockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return OnRemovePlayerBlockSuccess(
                    unblockedId = _unblockedId
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnRemovePlayerBlockSuccess) {
            // Like the error variant, this writes into the result object that is already open,
            // right after __typename.
            writer.name("unblockedId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.unblockedId)

        }
    }
}
