/*
 * Writes a PlayerIdInput as a single required field, playerId, using StringAdapter. The caller
 * supplies the enclosing object braces. Parsing the type from JSON is not supported and throws the
 * invalid-position error from InputOutputErrors.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.PlayerIdInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlayerIdInputAdapter : Adapter<PlayerIdInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerIdInput {
        throw InputOutputErrors.invalidPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerIdInput) {
        // playerId is written unconditionally, since the field is not Optional.
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
}
