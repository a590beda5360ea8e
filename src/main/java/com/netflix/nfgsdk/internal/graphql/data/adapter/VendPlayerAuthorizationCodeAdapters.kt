/*
 * Converts the result of the mutation that vends a player authorization code between JSON and
 * Kotlin objects. PlayerAuthorizationCodeDataAdapter reads the required top-level field and passes
 * its object, buffered, to VendPlayerAuthorizationCodeAdapter. That adapter reads __typename and
 * checks it against the success and error type conditions. For each match it rewinds the reader
 * and hands the whole object to SuccessAdapter or ErrorAdapter. The result carries __typename plus
 * at most one filled branch, and writing emits __typename followed by the fields of whichever
 * branch is non-null, all in one flat object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeError
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode

object VendPlayerAuthorizationCodeAdapters {
    /**
     * Handles only the members of the success branch; the parent's obj wrapper supplies the object
     * boundaries, and the parent's rewind places the reader at the object start.
     */
    object SuccessAdapter : Adapter<OnNGPVendPlayerAuthorizationCodeSuccess> {

        private val RESPONSE_NAMES = listOf("code")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPVendPlayerAuthorizationCodeSuccess {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPVendPlayerAuthorizationCodeSuccess) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPVendPlayerAuthorizationCodeSuccess {
            // Null until a code field is read; if the object has no code, missingField throws, so
            // every success branch produced by this method carries a code.
            var code: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is the non-null string adapter, so a code that is JSON null
                    // fails here instead of reaching missingField.
                    0 -> code = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break@loop
                }
            }
            return OnNGPVendPlayerAuthorizationCodeSuccess(
                code = code ?: missingField(
                    reader,
                    "code"
                )
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPVendPlayerAuthorizationCodeSuccess) {
            // Writes only the code member, so the parent has to write __typename first, as
            // VendPlayerAuthorizationCodeAdapter.write does.
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
        }
    }

    object ErrorAdapter : Adapter<OnNGPVendPlayerAuthorizationCodeError> {

        private val RESPONSE_NAMES = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPVendPlayerAuthorizationCodeError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPVendPlayerAuthorizationCodeError) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Unlike code, description is optional. An object without it yields OnNGPVendPlayerAuthorizationCodeError with a null
         * description instead of failing.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPVendPlayerAuthorizationCodeError {
            var description: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter maps a JSON null to a Kotlin null, so an explicit null
                    // description reads the same as an absent one.
                    0 -> description = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break@loop
                }
            }
            return OnNGPVendPlayerAuthorizationCodeError(
                description = description
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPVendPlayerAuthorizationCodeError) {
            writer.name("description")
            // A null description is written as an explicit JSON null rather than being left out.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Needs a rewindable reader from its parent, because read goes back to the start of the object
     * once for each matching type condition.
     */
    object VendPlayerAuthorizationCodeAdapter : Adapter<NgpVendPlayerAuthorizationCode> {

        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NgpVendPlayerAuthorizationCode {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpVendPlayerAuthorizationCode
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpVendPlayerAuthorizationCode {
            // Filled during the first pass, which stops as soon as selectName returns anything
            // other than index 0.
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break@loop
                }
            }
            // A missing __typename throws IllegalStateException here, not the missingField onNGPVendPlayerAuthorizationCodeError
            // used for the other required fields.
            check(__typename != null) { "__typename was not found" }

            // Each matching type condition rewinds the reader and reads the same object again.
            var onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess? = null
            // Each condition names a single type, so at most one of onNGPVendPlayerAuthorizationCodeSuccess and onNGPVendPlayerAuthorizationCodeError is set. Any
            // other __typename leaves both null.
            possibleTypes(
                "NGPVendPlayerAuthorizationCodeSuccess"
            ).evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null).let {
                onNGPVendPlayerAuthorizationCodeSuccess = if (it) {
                    // The first pass has already moved through the object, so without this rewind
                    // SuccessAdapter could miss a code field that came before the point where that
                    // pass stopped.
                    reader.rewind()
                    SuccessAdapter.read(reader, customScalarAdapters)
                } else {
                    null
                }
            }

            // For example, the __typename NGPVendPlayerAuthorizationCodeError fails the success
            // condition and passes this one, so only this field is set and ErrorAdapter reads
            // description after its own rewind.
            var onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError? = null
            possibleTypes(
                "NGPVendPlayerAuthorizationCodeError"
            ).evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null).let {
                onNGPVendPlayerAuthorizationCodeError = if (it) {
                    reader.rewind()
                    ErrorAdapter.read(reader, customScalarAdapters)
                } else {
                    null
                }
            }

            // A __typename that matches neither condition still returns normally, with both
            // branches null, so callers have to handle that case.
            return NgpVendPlayerAuthorizationCode(
                __typename = __typename,
                onNGPVendPlayerAuthorizationCodeSuccess = onNGPVendPlayerAuthorizationCodeSuccess,
                onNGPVendPlayerAuthorizationCodeError = onNGPVendPlayerAuthorizationCodeError
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpVendPlayerAuthorizationCode) {
            // The branch adapters write only their own members, so those members land in this same
            // object after __typename; if both branches were set, code and description would both
            // be written.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onNGPVendPlayerAuthorizationCodeSuccess != null) {
                SuccessAdapter.write(
                    writer = writer,
                    customScalarAdapters = customScalarAdapters,
                    value = value.onNGPVendPlayerAuthorizationCodeSuccess
                )
            }
            if (value.onNGPVendPlayerAuthorizationCodeError != null) {
                ErrorAdapter.write(
                    writer = writer,
                    customScalarAdapters = customScalarAdapters,
                    value = value.onNGPVendPlayerAuthorizationCodeError
                )
            }
        }
    }

    object PlayerAuthorizationCodeDataAdapter : Adapter<Data> {

        private val RESPONSE_NAMES = listOf("ngpVendPlayerAuthorizationCode")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // Unlike the ngpSignupInit field, this one is required: if the key never appears,
            // missingField throws instead of returning a Data with a null field.
            var ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // obj(true) buffers the nested object so the rewinds in
                        // VendPlayerAuthorizationCodeAdapter.read can work, and it opens and
                        // closes the object around that read; there is no nullable wrapper, so a
                        // null value is not turned into a null result.
                        ngpVendPlayerAuthorizationCode = VendPlayerAuthorizationCodeAdapter.obj(
                            true
                        ).fromJson(
                            reader,
                            customScalarAdapters
                        )
                    }
                    else -> break@loop
                }
            }
            return Data(
                ngpVendPlayerAuthorizationCode = ngpVendPlayerAuthorizationCode ?: missingField(
                    reader,
                    "ngpVendPlayerAuthorizationCode"
                )
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
            writer.name("ngpVendPlayerAuthorizationCode")
            // The obj wrapper writes the object boundaries around
            // VendPlayerAuthorizationCodeAdapter.write, which emits only members.
            VendPlayerAuthorizationCodeAdapter.obj(true).toJson(
                writer,
                customScalarAdapters,
                value.ngpVendPlayerAuthorizationCode
            )
        }
    }
}
