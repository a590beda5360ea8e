/*
 * Converts the CurrentPlayer GraphQL response between JSON and NgpCurrentPlayerData, reading and
 * writing its one field through CurrentPlayerAdapter.
 */
package app.graphql.adapters

import app.ngp.CurrentPlayer
import app.ngp.NgpCurrentPlayerData
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

/**
 * Adapter for the CurrentPlayer response.
 * Extracts the nested ngpCurrentPlayer from the data wrapper.
 */
object CurrentPlayerQueryAdapter : Adapter<NgpCurrentPlayerData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlayerData {
        var ngpCurrentPlayer: CurrentPlayer? = null
        while (true) {
            // The loop keeps reading while selectName matches ngpCurrentPlayer (index 0) and stops
            // on any other result.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    ngpCurrentPlayer = Adapters.b(Adapters.c(CurrentPlayerAdapter, true)).fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // No !! here: if the field is absent or read as null, the wrapper is built with a null
        // player instead of failing.
        return NgpCurrentPlayerData(ngpCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlayerData) {
        writer.l0("ngpCurrentPlayer")
        Adapters.b(Adapters.c(CurrentPlayerAdapter, true)).toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }

    private val RESPONSE_NAMES = listOf("ngpCurrentPlayer")
}
