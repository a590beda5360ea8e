/*
 * Wraps a JsonWriter that writes null in place of each Upload and remembers the upload under its
 * JSON path.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.Upload
import com.apollographql.apollo.api.json.JsonWriter

internal class RecordingJsonWriter(private val delegate: JsonWriter) : JsonWriter by delegate {
    private val recorded = mutableMapOf<String, Upload>()

    override fun value(upload: Upload): JsonWriter {
        // The path is read before nullValue advances the writer, so it names this value's
        // position.
        recorded[path] = upload
        nullValue()
        return this
    }

    override val path: String
        get() = delegate.path

    fun getValues(): Map<String, Upload> = recorded
}
