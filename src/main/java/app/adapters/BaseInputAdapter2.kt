/*
 * Writes a BaseInput, whose only field is the optional base object, serialized through
 * CapabilitiesAdapter wrapped in obj(). If base is absent, no fields are written, so the enclosing
 * object the caller opens stays empty. Parsing this type throws.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.BaseInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object BaseInputAdapter2 : Adapter<BaseInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseInput {
        throw InputOutputErrors.invalidPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseInput) {
        val base = value.base
        // The name is written only inside this check, so an absent value leaves out both the key
        // and the value. A present null yields "base": null.
        if (base is Optional.Present) {
            writer.name("base")
            val obj = CapabilitiesAdapter.obj()
            obj.nullable().present().toJson(writer, customScalarAdapters, base)
        }
    }
}
