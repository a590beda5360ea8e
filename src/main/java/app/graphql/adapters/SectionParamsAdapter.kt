/*
 * Serializes SectionParams field by field; the abstract class adds nothing to Adapter itself, and
 * its companion function can be called without an instance.
 */
package app.graphql.adapters

import app.adapters.ImageParamsAdapter
import app.ngp.SectionParams
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonWriter

abstract class SectionParamsAdapter : Adapter<SectionParams> {
    companion object {
        /**
         * Writes six fields in a fixed order; only entityCursor, sectionEdgeId and the two image
         * parameter objects come from value.
         */
        fun writeSectionParams(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionParams) {
            // cols and sectionVersion are written as fixed values, not taken from value
            writer.l0("cols")
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, 10)
            writer.l0("entityCursor")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)
            writer.l0("sectionVersion")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, null)
            writer.l0("sectionEdgeId")
            // sectionEdgeId goes through the non-null StringAdapter, while entityCursor above may
            // be written as null.
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.sectionEdgeId)
            writer.l0("imageParamsForBoxart")
            Adapters.d(ImageParamsAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
            writer.l0("imageParamsForAppIcon")
            Adapters.d(ImageParamsAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
        }
    }
}
