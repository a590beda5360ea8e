package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.Failure
import com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.Profile
import com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.ProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.SwitchResult
import com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.Token
import com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.User
import com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.Valid
import com.netflix.nfgsdk.internal.graphql.data.type.FailureReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FailureReasonAdapter

object NetworkResponse {
    /**
     * This reads the top-level ngpProfileSwitch field and hands its object to SwitchResultAdapter.
     */
    object ProfileSwitchAdapter : Adapter<ProfileSwitch> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("ngpProfileSwitch")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitch = read(reader, customScalarAdapters)

        const val VERSION = 8

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitch) {
                writer.name("ngpProfileSwitch")
                SwitchResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.result)
        }

        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitch {
            var result: SwitchResult? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> result = SwitchResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // result stays null when ngpProfileSwitch never appears in the object.
            return ProfileSwitch(result)
        }
    }

    /**
     * A SwitchResult holds the typename plus at most one filled fragment per matching type.
     */
    object SwitchResultAdapter : Adapter<SwitchResult> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchResult = read(reader, customScalarAdapters)

        const val VERSION = 8

        /**
         * The fragment fields are written straight after __typename, with no field name of their
         * own, so they land in the same object as the typename. A null fragment adds nothing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchResult) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.typename)
                
                if (value.success != null) {
                ValidAdapter.toJson(writer, customScalarAdapters, value.success)
            }
                if (value.failure != null) {
                FailureAdapter.toJson(writer, customScalarAdapters, value.failure)
            }
            }

        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchResult {
            var failure: Failure? = null
            var success: Valid? = null
            var typename: String? = null

            // This loop only picks up __typename. Any other field makes the loop stop here, and
            // the fragment reads below pick those fields up.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename fails the whole read, because the typename alone decides which
            // fragments below get filled.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each fragment is read again from the start only when the typename matches its type
            if (possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                success = ValidAdapter.read(reader, customScalarAdapters)
            }

            // This check does not depend on the success check. If neither type matches, both stay
            // null. If both match, both are read from the same object.
            if (possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                failure = FailureAdapter.read(reader, customScalarAdapters)
            }

            return SwitchResult(typename = typename, success = success, failure = failure)
        }
    }

    object ProfileAdapter : Adapter<Profile> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile = read(reader, customScalarAdapters)

        const val VERSION = 8



        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile) {
                writer.name("id")
                StringAdapter.toJson(writer, customScalarAdapters, value.id)
                
                }

        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
            var id: String? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id goes to missingField instead of building a Profile with a null id.
            return Profile(id ?: missingField(reader, "id"))
        }
    }

    object UserAdapter : Adapter<User> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User = read(reader, customScalarAdapters)

        const val VERSION = 8

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
                writer.name("id")
                StringAdapter.toJson(writer, customScalarAdapters, value.id)
                
                }

        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
            var id: String? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id goes to missingField, as in ProfileAdapter.
            return User(id ?: missingField(reader, "id"))
        }
    }

    object LocalizedStringAdapter : Adapter<LocalizedString> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString = read(reader, customScalarAdapters)

        const val VERSION = 8

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
                writer.name("value")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
                
                }

        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
            var value: String? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // value is passed on even when it is null. Unlike the id adapters, nothing here stops
            // on a missing field.
            return LocalizedString(value = value)
        }
    }

    object FailureAdapter : Adapter<Failure> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Failure = read(reader, customScalarAdapters)

        const val VERSION = 8

        /**
         * Field names are written in the same order as RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Failure) {
                writer.name("reason")
                FailureReasonAdapter.toJson(writer, customScalarAdapters, value.reason)
                writer.name("localizedString")
                LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
                }

        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Failure {
            var reason: FailureReason? = null
            var localizedString: LocalizedString? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> reason = FailureReasonAdapter.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // reason is required and falls back to missingField when absent. localizedString stays null
            // when it is missing.
            return Failure(reason ?: missingField(reader, "reason"), localizedString)
        }
    }

    object ValidAdapter : Adapter<Valid> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Valid = read(reader, customScalarAdapters)

        const val VERSION = 8

        /**
         * The write order matches RESPONSE_NAMES, and ngpAuthenticatedUser is written even when it
         * is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Valid) {
                writer.name("accessToken")
                TokenAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)

                writer.name("ngpProfile")
                ProfileAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
                
                
                writer.name("ngpAuthenticatedUser")
                UserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
            }

        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Valid {
            var accessToken: Token? = null
            var ngpAuthenticatedUser: User? = null
            var ngpProfile: Profile? = null


            // The branch numbers are positions in RESPONSE_NAMES, so reordering that list means
            // reordering these branches too. Any other result ends the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> accessToken = TokenAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> ngpProfile = ProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                    2 -> ngpAuthenticatedUser = UserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The arguments go by position: accessToken, then ngpProfile, then the user.
            // accessToken and ngpProfile are required and fall back to missingField when absent.
            // ngpAuthenticatedUser is the only one left null when it is missing.
            return Valid(
                accessToken ?: missingField(reader, "accessToken"),
                ngpProfile ?: missingField(reader, "ngpProfile"),
                ngpAuthenticatedUser)
        }
    }

    object TokenAdapter : Adapter<Token> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("token")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Token = read(reader, customScalarAdapters)

        const val VERSION = 8

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Token) {
                writer.name("token")
                StringAdapter.toJson(writer, customScalarAdapters, value.token)
                
                }

        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Token {
            var token: String? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing token goes to missingField, so a Token is never built without one.
            return Token(token ?: missingField(reader, "token"))
        }
    }
}
