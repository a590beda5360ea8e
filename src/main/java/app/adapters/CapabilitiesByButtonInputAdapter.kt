/*
 * Writes a PlayGameBillboardTreatmentInput as two optional object fields, base and then
 * capabilitiesByButton, into an object whose braces the caller supplies. Each field follows the
 * same pattern. When the Optional is absent, nothing is written. When it is present, the key is
 * written and the value is passed through obj() for a nested object, nullable() for an explicit
 * null, and present() to unwrap the Optional. Parsing this type throws.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.PlayGameBillboardTreatmentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object CapabilitiesByButtonInputAdapter : Adapter<PlayGameBillboardTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayGameBillboardTreatmentInput {
        throw InputOutputErrors.invalidPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PlayGameBillboardTreatmentInput) {
        val base = value.base
        // EntityKindsAdapter.obj() writes the base value as a nested JSON object.
        if (base is Optional.Present) {
            writer.name("base")
            val obj = EntityKindsAdapter.obj()
            obj.nullable().present().toJson(writer, customScalarAdapters, base)
        }
        val capabilitiesByButton = value.capabilitiesByButton
        if (capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            // capabilitiesByButton is a single object written through ButtonCapabilityAdapter, not
            // a list. For example, Present(null) writes "capabilitiesByButton": null.
            val obj2 = ButtonCapabilityAdapter.obj()
            obj2.nullable().present()
                    .toJson(writer, customScalarAdapters, capabilitiesByButton)
        }
    }
}
