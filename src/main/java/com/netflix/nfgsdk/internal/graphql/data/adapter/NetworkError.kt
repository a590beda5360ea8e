/*
 * Writes the variables of PinotGamesSdkMenuPageNewQuery as named JSON fields into an object the
 * caller has already opened. Options goes through the imported OptionsInputAdapter and may be
 * null, rows and cols are plain integers, the four cursor and version strings may be null, and
 * both image parameter sets are written as required input objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialListBlocksEndAdapter as OptionsInputAdapter
import com.apollographql.apollo.api.json.JsonWriter

internal object NetworkError {
    /**
     * Field order here is the order in the output, and every field is written even when its value
     * is null, so a null rowCursor appears as an explicit JSON null.
     */
    @JvmStatic
    fun write(writer: JsonWriter, value: com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery, customScalarAdapters: CustomScalarAdapters) {
        writer.name("options")
        OptionsInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.options)
        writer.name("rows")
        IntAdapter.toJson(writer, customScalarAdapters, value.rows)
        writer.name("cols")
        IntAdapter.toJson(writer, customScalarAdapters, value.cols)
        writer.name("rowCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.rowCursor)
        writer.name("entityCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)
        writer.name("pageVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageVersion)
        writer.name("sectionVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionVersion)
        writer.name("imageParamsForBoxart")
        // Both image parameter fields use ImageParamsInputAdapter without nullable(), so they must
        // be non-null.
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
            .obj().toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
        writer.name("imageParamsForAppIcon")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
            .obj().toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
    }
}
