/*
 * Converts HttpStack to and from one bare JSON string token, with no surrounding object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes HttpStack as its rawValue string; reading needs a non-null string token, or the !!
 * throws.
 */
internal object DefaultRetryPolicy : Adapter<HttpStack> {
    /**
     * The string read here goes to HttpStack.fromValue, which decides the result for any text.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HttpStack = HttpStack.fromValue(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: HttpStack,
    ) {
        // Writes the value property, the counterpart that fromJson passes to fromValue.
        writer.value(value.value)
    }
}
