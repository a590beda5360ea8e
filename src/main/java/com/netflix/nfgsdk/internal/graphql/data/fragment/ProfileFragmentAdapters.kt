/*
 * Converts the profile fragment between Apollo JSON streams and ProfileFields values, using one
 * stateless adapter object per nested selection. Each readValue pulls keys with selectName against
 * its own RESPONSE_NAMES list, keeps the values in local nullables, checks the required ones and
 * then builds the result. Each writeValue emits the same keys in a fixed order. The obj() and
 * nullable() wrappers handle the braces and JSON null, so readValue and writeValue run inside an
 * object that is already open. The two __typename-keyed types read their object twice: once for
 * the type name, then again after a rewind for the matching branch.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as ProfileFragment

/**
 * Groups the adapters for the profile fragment and its nested selections. ProfileFragmentAdapter
 * is the entry point for a whole profile, and it reaches the other adapters through its nested
 * obj() calls.
 */
object ProfileFragmentAdapters {
    /**
     * Reads and writes the top-level profile fields. It delegates every nested object to one of
     * the sibling adapters, and it is the only one here that checks identity fields as required.
     */
    object ProfileFragmentAdapter : Adapter<ProfileFragment> {
        /**
         * The position of each name in this list is the branch number in readValue's when. For
         * example, "icon" is index 7 and selects ImageFieldAdapter. Inserting or reordering a name
         * means renumbering those branches to match.
         */
        private val RESPONSE_NAMES = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "icon", "publicIdentity", "publicIdentityConfiguration", "ngpPlayer")

        /**
         * Delegates to readValue, which does not call beginObject, so the reader must already be
         * inside the profile object.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment = readValue(reader, customScalarAdapters)

        /**
         * Accepts the keys in any order, because each one is matched by name rather than by
         * position. If a name repeats, the later value overwrites the local, so the last
         * occurrence wins.
         */
        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment {
            // Every local starts as null so that absence can be detected after the loop. For guid
            // and userId, null at that point means the key never appeared.
            var guid: String? = null
            var userId: String? = null
            var name: String? = null
            var isAccountOwner: Boolean? = null
            var isKids: Boolean? = null
            var isPinLocked: Boolean? = null
            var primaryLanguage: String? = null
            var icon: ProfileFragment.Icon? = null
            var publicIdentity: ProfileFragment.PublicIdentity? = null
            var publicIdentityConfiguration: ProfileFragment.PublicIdentityConfiguration? = null
            var ngpPlayer: ProfileFragment.NgpPlayer? = null

            // Runs until selectName yields something other than one of the eleven listed indices,
            // which ends the loop through the else branch.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // guid and userId go through the non-nullable StringAdapter, while the
                    // optional scalars below use the Nullable variants that let JSON null through.
                    0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() opens and closes the nested JSON object around ImageFieldAdapter, and
                    // nullable() turns a JSON null into a Kotlin null. So "icon": null leaves icon
                    // as null without ImageFieldAdapter being called.
                    7 -> icon = ImageFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // This field uses the buffered obj(true) wrapper because
                    // PublicIdentityConfigurationAdapter.readValue calls reader.rewind() to read
                    // the same object several times. The other nested fields are read in a single
                    // pass and use plain obj().
                    9 -> publicIdentityConfiguration = PublicIdentityConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    10 -> ngpPlayer = NgpPlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws instead of returning, so a profile without guid or userId fails
            // the whole parse. After these two checks, the compiler treats both locals as non-null
            // for the constructor call below.
            if (guid == null) missingField(reader, "guid")
            if (userId == null) missingField(reader, "userId")

            // Optional keys that were absent and keys sent as explicit null both end up as null
            // here. The built value therefore cannot tell those two cases apart.
            return ProfileFragment(
                guid = guid,
                userId = userId,
                name = name,
                isAccountOwner = isAccountOwner,
                isKids = isKids,
                isPinLocked = isPinLocked,
                primaryLanguage = primaryLanguage,
                icon = icon,
                publicIdentity = publicIdentity,
                publicIdentityConfiguration = publicIdentityConfiguration,
                ngpPlayer = ngpPlayer,
            )
        }

        /**
         * Delegates to writeValue, which writes only name/value pairs, so the caller must already
         * have opened the enclosing JSON object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment,
        ) = writeValue(writer, customScalarAdapters, value)

        /**
         * Writes all eleven keys in RESPONSE_NAMES order, including those whose value is null. A
         * profile read from JSON that lacked optional keys is written back with those keys present
         * as null.
         */
        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment,
        ) {
            writer.name("guid")
            StringAdapter.toJson(writer, customScalarAdapters, value.guid)
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("isAccountOwner")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
            writer.name("isKids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
            writer.name("isPinLocked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
            writer.name("primaryLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
            writer.name("icon")
            ImageFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
            writer.name("publicIdentityConfiguration")
            // Uses the same buffered obj(true) wrapper as the read path, so reading and writing
            // handle this field symmetrically.
            PublicIdentityConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
            writer.name("ngpPlayer")
            NgpPlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
        }

    }

    /**
     * Handles the single-key wrapper object that holds the profile icon's image.
     */
    object ImageFieldAdapter : Adapter<ProfileFragment.Icon> {
        private val RESPONSE_NAMES = listOf("image")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.Icon = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.Icon {
            // Nothing in Icon is required. An empty object {} reads as Icon(image = null) instead
            // of failing.
            var image: ProfileFragment.Image? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Delegates the nested image object to ImageAdapter, and a JSON null image
                    // stays null.
                    0 -> image = ImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return ProfileFragment.Icon(
                image = image,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.Icon,
        ) = writeValue(writer, customScalarAdapters, value)

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.Icon,
        ) {
            // Always writes the image key, even when its value is null.
            writer.name("image")
            ImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
        }

    }

    /**
     * Reads and writes the innermost image object, which holds only an optional url string.
     */
    object ImageAdapter : Adapter<ProfileFragment.Image> {
        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.Image = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.Image {
            // url is optional, so a missing url key yields Image(url = null) and does not throw.
            var url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return ProfileFragment.Image(
                url = url,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.Image,
        ) = writeValue(writer, customScalarAdapters, value)

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.Image,
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

    }

    /**
     * Reads and writes the two game-language strings. Both are required once the ngpPlayer object
     * is present.
     */
    object NgpPlayerAdapter : Adapter<ProfileFragment.NgpPlayer> {
        private val RESPONSE_NAMES = listOf("preferredLanguageForGame", "defaultLanguageForGame")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.NgpPlayer = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.NgpPlayer {
            var preferredLanguageForGame: String? = null
            var defaultLanguageForGame: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both keys use the non-nullable StringAdapter, unlike the optional strings in
                    // the other adapters.
                    0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> defaultLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, an object that has preferredLanguageForGame but no
            // defaultLanguageForGame throws at the second check. The exception passes out through
            // ProfileFragmentAdapter.readValue, so the whole profile fails even though ngpPlayer
            // itself is declared nullable there.
            if (preferredLanguageForGame == null) missingField(reader, "preferredLanguageForGame")
            if (defaultLanguageForGame == null) missingField(reader, "defaultLanguageForGame")

            return ProfileFragment.NgpPlayer(
                preferredLanguageForGame = preferredLanguageForGame,
                defaultLanguageForGame = defaultLanguageForGame,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.NgpPlayer,
        ) = writeValue(writer, customScalarAdapters, value)

        /**
         * Writes both strings as non-null values, matching the required checks on the read side.
         */
        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.NgpPlayer,
        ) {
            writer.name("preferredLanguageForGame")
            StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
            writer.name("defaultLanguageForGame")
            StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)
        }

    }

    /**
     * Reads and writes the publicIdentity object, whose only key, handle, is passed on to
     * FullHandleAdapter.
     */
    object PublicIdentityAdapter : Adapter<ProfileFragment.PublicIdentity> {
        private val RESPONSE_NAMES = listOf("handle")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.PublicIdentity = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.PublicIdentity {
            // handle stays null when the key is absent or sent as JSON null, because it is wrapped
            // with nullable().
            var handle: ProfileFragment.Handle? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> handle = FullHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return ProfileFragment.PublicIdentity(
                handle = handle,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.PublicIdentity,
        ) = writeValue(writer, customScalarAdapters, value)

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.PublicIdentity,
        ) {
            writer.name("handle")
            FullHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }

    }

    /**
     * Reads and writes the handle object, whose only field is the optional fullHandle string.
     */
    object FullHandleAdapter : Adapter<ProfileFragment.Handle> {
        private val RESPONSE_NAMES = listOf("fullHandle")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.Handle = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.Handle {
            var fullHandle: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return ProfileFragment.Handle(
                fullHandle = fullHandle,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.Handle,
        ) = writeValue(writer, customScalarAdapters, value)

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.Handle,
        ) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }

    }

    /**
     * Reads a polymorphic object whose shape depends on __typename. It keeps the type name and
     * fills at most one branch field, because the two type tests below compare against different
     * names.
     */
    object PublicIdentityConfigurationAdapter : Adapter<ProfileFragment.PublicIdentityConfiguration> {
        /**
         * Only __typename is listed, so the first pass collects nothing but the type name. The
         * branch fields are picked up on the later passes after a rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.PublicIdentityConfiguration = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.PublicIdentityConfiguration {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing type name raises IllegalStateException here, not the missingField error
            // used for ordinary required fields. Callers therefore see a different exception type
            // for this case.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // For each matching type, the object is read again from its start
            var upiConfiguration: ProfileFragment.OnUPIConfiguration? = null
            // The condition holds when __typename is "UPIConfiguration". The falseVariables and
            // deferredFragmentIdentifiers from customScalarAdapters are passed through to the
            // evaluation unchanged.
            if (possibleTypes("UPIConfiguration").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // The first loop has already consumed the object, so rewind() returns to its start
                // before the branch adapter reads it again. This works because
                // ProfileFragmentAdapter reads this field through the buffered obj(true) wrapper.
                reader.rewind()
                // Calls readValue directly, not fromJson through an obj() wrapper, because the
                // reader is already inside this same object. The branch's keys sit next to
                // __typename at the same level.
                upiConfiguration = HandleConfigurationFieldAdapter.readValue(reader, customScalarAdapters)
            }

            // For example, {"__typename":"FeatureUnavailable","reason":"r"} fails the previous
            // test and passes this one. The result has onUPIConfiguration null and
            // onFeatureUnavailable with reason "r".
            var featureUnavailable: ProfileFragment.OnFeatureUnavailable? = null
            if (possibleTypes("FeatureUnavailable").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // Rewinds again, because the UPI branch may already have advanced the reader to
                // the end of the object.
                reader.rewind()
                featureUnavailable = FeatureUnavailableAdapter.readValue(reader, customScalarAdapters)
            }

            // For a __typename that matches neither test, both branch fields are null, and only
            // the type name survives from the object.
            return ProfileFragment.PublicIdentityConfiguration(
                __typename = __typename,
                onUPIConfiguration = upiConfiguration,
                onFeatureUnavailable = featureUnavailable
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.PublicIdentityConfiguration,
        ) = writeValue(writer, customScalarAdapters, value)

        /**
         * Writes __typename and then the fields of any non-null branch into the same object
         * without nesting. This mirrors how readValue reads the branches from the one object.
         */
        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.PublicIdentityConfiguration,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Each non-null branch is written, in this fixed order. If both branches are set, both
            // sets of keys land in the same object.
            if (value.onUPIConfiguration != null) {
                HandleConfigurationFieldAdapter.writeValue(writer, customScalarAdapters, value.onUPIConfiguration)
            }

            if (value.onFeatureUnavailable != null) {
                FeatureUnavailableAdapter.writeValue(writer, customScalarAdapters, value.onFeatureUnavailable)
            }
        }

    }

    /**
     * Reads and writes the FeatureUnavailable branch of the publicIdentityConfiguration object. It
     * runs on the rewound parent object, so it sees __typename and any other keys alongside
     * reason.
     */
    object FeatureUnavailableAdapter : Adapter<ProfileFragment.OnFeatureUnavailable> {
        private val RESPONSE_NAMES = listOf("reason")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.OnFeatureUnavailable = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.OnFeatureUnavailable {
            var reason: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // reason is optional, and a missing key yields OnFeatureUnavailable(reason =
                    // null).
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return ProfileFragment.OnFeatureUnavailable(
                reason = reason,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.OnFeatureUnavailable,
        ) = writeValue(writer, customScalarAdapters, value)

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.OnFeatureUnavailable,
        ) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }

    }

    /**
     * Reads and writes the UPIConfiguration branch. Like the other branch adapters, its readValue
     * is called directly on the rewound parent object rather than through an obj() wrapper.
     */
    object HandleConfigurationFieldAdapter : Adapter<ProfileFragment.OnUPIConfiguration> {
        private val RESPONSE_NAMES = listOf("handleConfiguration")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.OnUPIConfiguration = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.OnUPIConfiguration {
            var handleConfiguration: ProfileFragment.HandleConfiguration? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Uses the buffered obj(true) wrapper because HandleAdapter.readValue rewinds
                    // the handleConfiguration object to read it once per branch. This is the same
                    // arrangement as publicIdentityConfiguration one level up.
                    0 -> handleConfiguration = HandleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // A UPIConfiguration object that has no handleConfiguration key gives a branch value
            // whose handleConfiguration is null.
            return ProfileFragment.OnUPIConfiguration(
                handleConfiguration = handleConfiguration,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.OnUPIConfiguration,
        ) = writeValue(writer, customScalarAdapters, value)

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.OnUPIConfiguration,
        ) {
            writer.name("handleConfiguration")
            HandleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
        }

    }

    /**
     * Reads a second polymorphic object, handleConfiguration, using the same pattern as
     * PublicIdentityConfigurationAdapter. It first reads __typename, then rewinds once for each
     * branch whose type test passes.
     */
    object HandleAdapter : Adapter<ProfileFragment.HandleConfiguration> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.HandleConfiguration = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.HandleConfiguration {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // As in PublicIdentityConfigurationAdapter, a missing type name raises
            // IllegalStateException rather than missingField.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // For each matching type, the object is read again from its start
            var asUPIHandleConfiguration: ProfileFragment.OnUPIHandleConfiguration? = null
            // Passes only when __typename is "UPIHandleConfiguration", and the next test only for
            // "FeatureConfigurationUnavailable", so at most one branch is filled.
            if (possibleTypes("UPIHandleConfiguration").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // Returns to the start of the buffered object, so that HandleConfigurationAdapter
                // sees the length, pattern and flag keys that the first pass skipped.
                reader.rewind()
                asUPIHandleConfiguration = HandleConfigurationAdapter.readValue(reader, customScalarAdapters)
            }

            var asFeatureConfigurationUnavailable: ProfileFragment.OnFeatureConfigurationUnavailable? = null
            if (possibleTypes("FeatureConfigurationUnavailable").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // Rewinds again so that this branch also reads from the start of the object,
                // whatever the previous branch consumed.
                reader.rewind()
                asFeatureConfigurationUnavailable = FeatureConfigurationUnavailableAdapter.readValue(reader, customScalarAdapters)
            }

            // If the type name matches neither branch, both branch fields stay null, and the
            // result carries only __typename.
            return ProfileFragment.HandleConfiguration(
                __typename = __typename,
                onUPIHandleConfiguration = asUPIHandleConfiguration,
                onFeatureConfigurationUnavailable = asFeatureConfigurationUnavailable
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.HandleConfiguration,
        ) = writeValue(writer, customScalarAdapters, value)

        /**
         * Writes __typename and then each non-null branch's keys into the same object.
         * HandleConfigurationAdapter's writeValue emits its four keys at this level, not under a
         * nested key.
         */
        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.HandleConfiguration,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onUPIHandleConfiguration != null) {
                HandleConfigurationAdapter.writeValue(writer, customScalarAdapters, value.onUPIHandleConfiguration)
            }

            if (value.onFeatureConfigurationUnavailable != null) {
                FeatureConfigurationUnavailableAdapter.writeValue(writer, customScalarAdapters, value.onFeatureConfigurationUnavailable)
            }
        }

    }

    /**
     * Reads and writes the handle rules of the UPIHandleConfiguration branch: two optional length
     * bounds, an optional pattern string and a required flag.
     */
    object HandleConfigurationAdapter : Adapter<ProfileFragment.OnUPIHandleConfiguration> {
        private val RESPONSE_NAMES = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.OnUPIHandleConfiguration = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.OnUPIHandleConfiguration {
            // The length bounds are nullable Ints. This adapter does not check that
            // handleMinLength is at most handleMaxLength, or that either is non-negative.
            var handleMinLength: Int? = null
            var handleMaxLength: Int? = null
            var handlePattern: String? = null
            var isHandleRequired: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // isHandleRequired is the only required field in this branch and is read with
                    // the non-nullable BooleanAdapter.
                    3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, {"handleMinLength":3,"handleMaxLength":20,"isHandleRequired":true}
            // builds the branch with handlePattern null. Dropping isHandleRequired from that input
            // throws here instead.
            if (isHandleRequired == null) missingField(reader, "isHandleRequired")

            return ProfileFragment.OnUPIHandleConfiguration(
                handleMinLength = handleMinLength,
                handleMaxLength = handleMaxLength,
                handlePattern = handlePattern,
                isHandleRequired = isHandleRequired,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.OnUPIHandleConfiguration,
        ) = writeValue(writer, customScalarAdapters, value)

        /**
         * Writes all four keys in list order. Absent bounds or an absent pattern are written as
         * JSON null, not left out.
         */
        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.OnUPIHandleConfiguration,
        ) {
            writer.name("handleMinLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
            writer.name("handleMaxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
            writer.name("handlePattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
            writer.name("isHandleRequired")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
        }

    }

    /**
     * Reads and writes the FeatureConfigurationUnavailable branch, whose only field is an optional
     * reason. It has the same shape as FeatureUnavailableAdapter but one level deeper.
     */
    object FeatureConfigurationUnavailableAdapter : Adapter<ProfileFragment.OnFeatureConfigurationUnavailable> {
        private val RESPONSE_NAMES = listOf("reason")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ProfileFragment.OnFeatureConfigurationUnavailable = readValue(reader, customScalarAdapters)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileFragment.OnFeatureConfigurationUnavailable {
            var reason: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null reason leaves the branch built with reason = null.
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return ProfileFragment.OnFeatureConfigurationUnavailable(
                reason = reason,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.OnFeatureConfigurationUnavailable,
        ) = writeValue(writer, customScalarAdapters, value)

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileFragment.OnFeatureConfigurationUnavailable,
        ) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }

    }

}
