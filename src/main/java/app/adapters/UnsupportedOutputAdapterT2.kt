/*
 * An adapter over Any that completes neither direction. fromJson throws the invalid-position error
 * from InputOutputErrors, and toJson passes the value to ValueChecks.check and then throws
 * NullPointerException.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import checks.ValueChecks
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnsupportedOutputAdapterT2 : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        throw InputOutputErrors.invalidPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // This call runs before the throw below, so any exception it raises reaches the caller
        // instead of the NullPointerException.
        ValueChecks.check(value)
        // Always fails: no value of this input type can be written.
        throw NullPointerException()
    }
}
