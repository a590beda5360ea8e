/*
 * Writes an AchievementMarkAsReadInput into a GraphQL request body as two required string fields,
 * achievementName and then idempotentKey, each through StringAdapter. Only field names and values
 * are written here, with no beginObject or endObject, so the caller must open and close the
 * enclosing JSON object. Reading the type back from JSON is not supported.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.AchievementMarkAsReadInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AchievementInputAdapter : Adapter<AchievementMarkAsReadInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementMarkAsReadInput {
        // Input types are only ever serialized, so any attempt to parse one throws the "Input type
        // used in output position" error built by InputOutputErrors.
        throw InputOutputErrors.invalidPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: AchievementMarkAsReadInput) {
        val stringAdapter = StringAdapter
        writer.name("achievementName")
        stringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("idempotentKey")
        stringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
}
