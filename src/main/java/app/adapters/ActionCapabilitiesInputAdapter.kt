/*
 * Writes a PinotCapabilitiesAppIconEntityTreatmentInput as the fields of a JSON object, leaving
 * the braces to the caller. Both fields are Optional. A field holding Optional.Absent is left out
 * of the output entirely, while Optional.Present(null) writes the key followed by a JSON null.
 * fromJson throws, because this type is write-only.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.PinotCapabilitiesAppIconEntityTreatmentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object ActionCapabilitiesInputAdapter : Adapter<PinotCapabilitiesAppIconEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesAppIconEntityTreatmentInput {
        throw InputOutputErrors.invalidPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PinotCapabilitiesAppIconEntityTreatmentInput) {
        val base = value.base
        // For example, base = Optional.Absent writes nothing. Present(x) writes "base": and then x
        // as a nested object through EntityKindsAdapter.
        if (base is Optional.Present) {
            writer.name("base")
            val obj = EntityKindsAdapter.obj()
            obj.nullable().present().toJson(writer, customScalarAdapters, base)
        }
        val canHandleActions = value.canHandleActions
        if (canHandleActions is Optional.Present) {
            writer.name("canHandleActions")
            // list() writes canHandleActions as a JSON array, each element going through
            // ActionCapabilityAdapter. nullable() lets a present null be written as null rather
            // than fail, and present() unwraps the Optional first.
            val list = ActionCapabilityAdapter.list()
            list.nullable().present().toJson(writer, customScalarAdapters, canHandleActions)
        }
    }
}
