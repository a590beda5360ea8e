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
import com.netflix.nfgsdk.internal.graphql.data.vendauthcode.ErrorData
import com.netflix.nfgsdk.internal.graphql.data.vendauthcode.PlayerAuthorizationCodeData
import com.netflix.nfgsdk.internal.graphql.data.vendauthcode.SuccessData
import com.netflix.nfgsdk.internal.graphql.data.vendauthcode.VendPlayerAuthorizationCode

/**
 * Adapters for the vend player authorization code response. Each read and write method handles
 * only the fields inside one object. The obj wrapper at the call site opens and closes the object.
 */
object VendPlayerAuthorizationCodeAdapters {
    object SuccessAdapter : Adapter<SuccessData> {

        private val RESPONSE_NAMES = listOf("code")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuccessData {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessData) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reading stops at the first selectName result other than 0. code is required, so an
         * object without it throws through missingField.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuccessData {
            var code: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> code = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break@loop
                }
            }
            return SuccessData(
                code = code ?: missingField(
                    reader,
                    "code"
                )
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessData) {
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
        }
    }

    object ErrorAdapter : Adapter<ErrorData> {

        private val RESPONSE_NAMES = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorData {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorData) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Unlike code, description is optional. An object without it yields ErrorData with a null
         * description instead of failing.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorData {
            var description: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break@loop
                }
            }
            return ErrorData(
                description = description
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorData) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    object VendPlayerAuthorizationCodeAdapter : Adapter<VendPlayerAuthorizationCode> {

        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): VendPlayerAuthorizationCode {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VendPlayerAuthorizationCode
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads __typename first, then rewinds to read the matching variant from the same object.
         * The rewind relies on the caller reading this object through obj(true), which buffers it.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VendPlayerAuthorizationCode {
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
            // A missing __typename throws IllegalStateException here, not the missingField error
            // used for the other required fields.
            check(typename != null) { "__typename was not found" }

            // Each matching type condition rewinds the reader and reads the same object again.
            var success: SuccessData? = null
            // Each condition names a single type, so at most one of success and error is set. Any
            // other typename leaves both null.
            possibleTypes(
                "NGPVendPlayerAuthorizationCodeSuccess"
            ).evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null).let {
                success = if (it) {
                    reader.rewind()
                    SuccessAdapter.read(reader, customScalarAdapters)
                } else {
                    null
                }
            }

            var error: ErrorData? = null
            possibleTypes(
                "NGPVendPlayerAuthorizationCodeError"
            ).evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null).let {
                error = if (it) {
                    reader.rewind()
                    ErrorAdapter.read(reader, customScalarAdapters)
                } else {
                    null
                }
            }

            return VendPlayerAuthorizationCode(
                typename = typename,
                success = success,
                error = error
            )
        }

        /**
         * Variant fields are written into the same object right after __typename, which matches
         * where read looks for them. When both variants are null, only __typename is written.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VendPlayerAuthorizationCode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            if (value.success != null) {
                SuccessAdapter.write(
                    writer = writer,
                    customScalarAdapters = customScalarAdapters,
                    value = value.success
                )
            }
            if (value.error != null) {
                ErrorAdapter.write(
                    writer = writer,
                    customScalarAdapters = customScalarAdapters,
                    value = value.error
                )
            }
        }
    }

    object PlayerAuthorizationCodeDataAdapter : Adapter<PlayerAuthorizationCodeData> {

        private val RESPONSE_NAMES = listOf("ngpVendPlayerAuthorizationCode")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlayerAuthorizationCodeData {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayerAuthorizationCodeData
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * The field is required. A response without ngpVendPlayerAuthorizationCode throws through
         * missingField.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerAuthorizationCodeData {
            var authorizationCode: VendPlayerAuthorizationCode? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // obj(true) buffers the nested object, which the rewinds in
                        // VendPlayerAuthorizationCodeAdapter.read depend on.
                        authorizationCode = VendPlayerAuthorizationCodeAdapter.obj(
                            true
                        ).fromJson(
                            reader,
                            customScalarAdapters
                        )
                    }
                    else -> break@loop
                }
            }
            return PlayerAuthorizationCodeData(
                authorizationCode = authorizationCode ?: missingField(
                    reader,
                    "ngpVendPlayerAuthorizationCode"
                )
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayerAuthorizationCodeData
        ) {
            writer.name("ngpVendPlayerAuthorizationCode")
            // The same obj(true) wrapper used in read writes the start and end of the nested
            // object here.
            VendPlayerAuthorizationCodeAdapter.obj(true).toJson(
                writer,
                customScalarAdapters,
                value.authorizationCode
            )
        }
    }
}
