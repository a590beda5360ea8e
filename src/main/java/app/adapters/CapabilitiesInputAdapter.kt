/*
 * Writes a PinotCapabilitiesBillboardSectionTreatmentInput as two optional fields, base as a
 * nested object through PinotCapabilityAdapter and canHandleHiddenEntities as a boolean. Each key
 * appears only when its Optional is Present, so absent fields are left out rather than sent as
 * null. The caller opens and closes the enclosing object. fromJson throws, since this type is
 * write-only.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.PinotCapabilitiesBillboardSectionTreatmentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object CapabilitiesInputAdapter : Adapter<PinotCapabilitiesBillboardSectionTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesBillboardSectionTreatmentInput {
        throw InputOutputErrors.invalidPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PinotCapabilitiesBillboardSectionTreatmentInput) {
        val base = value.base
        if (base is Optional.Present) {
            writer.name("base")
            // obj() is needed because base is a composite value. nullable() then allows a present
            // null to be written as JSON null.
            val obj = PinotCapabilityAdapter.obj()
            obj.nullable().present().toJson(writer, customScalarAdapters, base)
        }
        val canHandleHiddenEntities = value.canHandleHiddenEntities
        // A boolean is a scalar, so it needs no obj() wrapper. NullableBooleanAdapter already
        // accepts null, so Present(null) writes "canHandleHiddenEntities": null and Present(true)
        // writes true.
        if (canHandleHiddenEntities is Optional.Present) {
            writer.name("canHandleHiddenEntities")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, canHandleHiddenEntities)
        }
    }
}
