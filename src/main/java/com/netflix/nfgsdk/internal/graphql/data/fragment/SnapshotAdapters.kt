/*
 * Reads and writes a PinotAction, whose concrete kind is chosen by its __typename.
 * CollectorAdapter reads __typename first. It then checks that typename against each of six action
 * type names, and on a match it rewinds the reader so that type's adapter can read the same object
 * again. Each per-type adapter reads a required id, and the app-store adapter also reads an
 * optional packageName. Writing works the other way round: it emits __typename and then the fields
 * of each non-null action into the one open object. Because CollectorAdapter rewinds, its reader
 * must support rewinding, as the buffered reader from obj(true) does.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SnapshotAdapters {
    /**
     * Produces a PinotAction with one field per known action type. Since the six type names are
     * distinct, at most one of these fields is non-null for a given typename, and an unknown
     * typename leaves all six null.
     */
    object CollectorAdapter: Adapter<PinotAction> {
        /**
         * Only __typename is picked out on this first pass; every other key is skipped here and
         * read later by a fragment adapter after a rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction {
            var typename: String?= null
            // Stops once selectName reports no further listed key, which leaves the reader at the
            // end of the object; if __typename appears twice, the last value wins.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each matching inline fragment re-reads the object from its start
            return PinotAction(
                typename = typename ?: throw IllegalStateException("__typename was not found"),
                startGameAction = if (possibleTypes("PinotStartGameAction").evaluate(
                        customScalarAdapters.falseVariables,
                        typename as String,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    // Reached only when typename matches PinotStartGameAction. The rewind is
                    // needed because the __typename loop above has already run to the end of the
                    // object, so without it the adapter would see no keys.
                    reader.rewind()
                    StartGameActionAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    // A non-matching kind is never read and stays null.
                    null
                },
                resumeGameAction = if (possibleTypes("PinotResumeGameAction").evaluate(
                        customScalarAdapters.falseVariables,
                        typename,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    // Each branch rewinds on its own rather than relying on another branch, so
                    // whichever branch matches starts from the first key.
                    reader.rewind()
                    ResumeGameActionAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                },
                navigateToAchievementsAction = if (possibleTypes("PinotNavigateToAchievementsAction").evaluate(
                        customScalarAdapters.falseVariables,
                        typename,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    // For example, typename PinotNavigateToAchievementsAction reaches this branch
                    // only, yielding an action in which just navigateToAchievementsAction is set.
                    reader.rewind()
                    NavigateToAchievementsActionAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                },
                navigateToAppStoreAction = if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(
                        customScalarAdapters.falseVariables,
                        typename,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    // This branch reads both id and packageName from the same object, through
                    // NavigateToAppStoreActionAdapter.
                    reader.rewind()
                    NavigateToAppStoreActionAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                },
                navigateToNetflixAppAction = if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(
                        customScalarAdapters.falseVariables,
                        typename,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    reader.rewind()
                    NavigateToNetflixAppActionAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                },
                navigateToDisplayPageAction = if (possibleTypes("PinotNavigateToDisplayPageAction").evaluate(
                        customScalarAdapters.falseVariables,
                        typename,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    reader.rewind()
                    NavigateToDisplayPageActionAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
            )
        }

        /**
         * Writes no beginObject or endObject, so the caller must already have an object open.
         * __typename is written first, followed by each non-null action's fields in that same
         * object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotAction
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // Only non-null actions are written, so a PinotAction with all six actions null writes
            // just __typename.
            if (value.startGameAction != null) {
                StartGameActionAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.startGameAction
                )
            }
            if (value.resumeGameAction != null) {
                ResumeGameActionAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.resumeGameAction
                )
            }
            if (value.navigateToAchievementsAction != null) {
                NavigateToAchievementsActionAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.navigateToAchievementsAction
                )
            }
            if (value.navigateToAppStoreAction != null) {
                NavigateToAppStoreActionAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.navigateToAppStoreAction
                )
            }
            if (value.navigateToNetflixAppAction != null) {
                NavigateToNetflixAppActionAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.navigateToNetflixAppAction
                )
            }
            // This is the last of the six checks; their order here decides the order in which
            // fields appear in the output.
            if (value.navigateToDisplayPageAction != null) {
                NavigateToDisplayPageActionAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.navigateToDisplayPageAction
                )
            }
        }
    }

    /**
     * Reads a start-game action as just a required id, taken from the same object whose __typename
     * the collector has already read; __typename is skipped here.
     */
    object StartGameActionAdapter: Adapter<PinotAction.StartGameAction> {
        private val RESPONSE_NAMES = listOf("id")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PinotAction.StartGameAction {
            // If no id key appears, this stays null and missingField then throws.
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            // For example, {"__typename":"PinotStartGameAction","id":"g1"} gives
            // StartGameAction("g1"), while the same object without id throws through missingField.
            return PinotAction.StartGameAction(
                id = id ?: missingField(reader, "id")
            )
        }

        /**
         * Writes only id, because CollectorAdapter writes __typename before calling this.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotAction.StartGameAction
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Same shape as StartGameActionAdapter: one required id, with every other key skipped.
     */
    object ResumeGameActionAdapter: Adapter<PinotAction.ResumeGameAction> {
        private val RESPONSE_NAMES = listOf("id")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PinotAction.ResumeGameAction {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            return PinotAction.ResumeGameAction(
                id = id ?: missingField(reader, "id")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotAction.ResumeGameAction
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Same shape again: one required id, with every other key skipped.
     */
    object NavigateToAchievementsActionAdapter: Adapter<PinotAction.NavigateToAchievementsAction> {
        private val RESPONSE_NAMES = listOf("id")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PinotAction.NavigateToAchievementsAction {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            return PinotAction.NavigateToAchievementsAction(
                id = id ?: missingField(reader, "id")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotAction.NavigateToAchievementsAction
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Same single required id, read from the object the collector rewound.
     */
    object NavigateToNetflixAppActionAdapter: Adapter<PinotAction.NavigateToNetflixAppAction> {
        private val RESPONSE_NAMES = listOf("id")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PinotAction.NavigateToNetflixAppAction {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            return PinotAction.NavigateToNetflixAppAction(
                id = id ?: missingField(reader, "id")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotAction.NavigateToNetflixAppAction
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads an app-store action with a required id and an optional packageName.
     */
    object NavigateToAppStoreActionAdapter: Adapter<PinotAction.NavigateToAppStoreAction> {
        /**
         * In the selectName switch below, index 0 is id and index 1 is packageName.
         */
        private val RESPONSE_NAMES = listOf("id", "packageName")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PinotAction.NavigateToAppStoreAction {
            var id: String? = null
            var packageName: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    // NullableStringAdapter accepts JSON null for packageName, and an absent key
                    // also leaves it null.
                    1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"id":"a1"} gives NavigateToAppStoreAction("a1", null), while
            // {"packageName":"p"} on its own throws through missingField.
            return PinotAction.NavigateToAppStoreAction(
                id = id ?: missingField(reader, "id"),
                packageName = packageName
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotAction.NavigateToAppStoreAction
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // packageName is always written, as JSON null when it is absent, so reading the output
            // back gives null again.
            writer.name("packageName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
        }
    }

    /**
     * Reads a display-page action as one required id.
     */
    object NavigateToDisplayPageActionAdapter: Adapter<PinotAction.NavigateToDisplayPageAction> {
        private val RESPONSE_NAMES = listOf("id")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PinotAction.NavigateToDisplayPageAction {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            // Throws via missingField when id is missing, as the other single-id adapters do.
            return PinotAction.NavigateToDisplayPageAction(
                id = id ?: missingField(reader, "id")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotAction.NavigateToDisplayPageAction
        ) {
            // As in the other action adapters, only the id key is written here.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
