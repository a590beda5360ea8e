/*
 * Writes the DeviceBatteryMetricsCollector1 variables into a JSON object that is already open:
 * cols as an int, entityCursor and sectionVersion as nullable strings written as JSON null when
 * null, sectionEdgeId as a required string, and two image parameter inputs as nested objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector1
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter as NumberAdapter

internal object ParseError {
    fun write(writer: JsonWriter, value: DeviceBatteryMetricsCollector1,
              customScalarAdapters: CustomScalarAdapters) {
        writer.name("cols")
        IntAdapter.toJson(writer, customScalarAdapters, value.cols)
        writer.name("entityCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)
        writer.name("sectionVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionVersion)
        writer.name("sectionEdgeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.sectionEdgeId)
        writer.name("imageParamsForBoxart")
        // NumberAdapter is ImageParamsInputAdapter under an import alias; obj() wraps each image
        // parameter input in its own nested JSON object.
        NumberAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
        writer.name("imageParamsForAppIcon")
        NumberAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
    }
}
