/*
 * Writes a PathInput as an optional pageCapabilities object followed by a required path string,
 * into an object the caller opens. pageCapabilities goes through RefreshAccountHolder.obj() and is
 * written only when present. path is always written. Parsing this type throws.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.PathInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object PathInputAdapter : Adapter<PathInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathInput {
        throw InputOutputErrors.invalidPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PathInput) {
        val pageCapabilities = value.pageCapabilities
        // If pageCapabilities is absent, the output holds only the "path" entry. If it is present,
        // pageCapabilities comes first.
        if (pageCapabilities is Optional.Present) {
            writer.name("pageCapabilities")
            val obj = RefreshAccountHolder.obj()
            obj.nullable().present().toJson(writer, customScalarAdapters, pageCapabilities)
        }
        // path is not Optional and goes through the non-null StringAdapter, so it is written on
        // every call, after pageCapabilities.
        writer.name("path")
        StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
