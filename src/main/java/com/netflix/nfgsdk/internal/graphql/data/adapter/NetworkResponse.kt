/*
 * Turns the JSON result of a profile switch mutation into Data objects and writes them back out,
 * with one adapter object per JSON object in the response. ProfileSwitchAdapter reads the top
 * field and hands it to SwitchResultAdapter, wrapped so the nested object is buffered.
 * SwitchResultAdapter reads __typename first, then rewinds the same object and fills the success
 * fragment through ValidAdapter or the failure fragment through FailureAdapter. Those in turn use
 * TokenAdapter, ProfileAdapter, UserAdapter and LocalizedStringAdapter for their nested objects.
 * Every read loops on selectName over its RESPONSE_NAMES, and required fields that stay unset go
 * to missingField.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchFailure
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfile
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpAuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FailureReasonAdapter

object NetworkResponse {
    /**
     * Adapter for the top level of the response, and the entry point that reaches every other
     * adapter here.
     */
    object ProfileSwitchAdapter : Adapter<Data> {
        /**
         * selectName returns a position in this list, so 0 stands for ngpProfileSwitch and
         * anything else ends the loop in read.
         */
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("ngpProfileSwitch")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data = read(reader, customScalarAdapters)

        const val VERSION = 8

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
                writer.name("ngpProfileSwitch")
                // obj wraps SwitchResultAdapter so the field is opened and closed as its own JSON
                // object, and nullable writes a JSON null when value.ngpProfileSwitch is null.
                SwitchResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
        }

        /**
         * read does not open an object itself. It expects the reader to be inside the response
         * object already, which the obj wrapping of a caller handles.
         */
        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var ngpProfileSwitch: NgpProfileSwitch? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object, which SwitchResultAdapter.read needs
                    // because it rewinds and reads that same object several times. A JSON null
                    // here gives a null ngpProfileSwitch.
                    0 -> ngpProfileSwitch = SwitchResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // ngpProfileSwitch stays null when ngpProfileSwitch never appears in the object.
            return Data(ngpProfileSwitch)
        }
    }

    /**
     * A NgpProfileSwitch holds the __typename plus at most one filled fragment per matching type.
     */
    object SwitchResultAdapter : Adapter<NgpProfileSwitch> {
        /**
         * Only __typename is picked out on the first pass. The fragment fields are read on later
         * passes after a rewind.
         */
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfileSwitch = read(reader, customScalarAdapters)

        const val VERSION = 8

        /**
         * The fragment fields are written straight after __typename, with no field name of their
         * own, so they land in the same object as the __typename. A null fragment adds nothing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfileSwitch) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                
                if (value.onNGPProfileSwitchSuccess != null) {
                ValidAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchSuccess)
            }
                if (value.onNGPProfileSwitchFailure != null) {
                FailureAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchFailure)
            }
            }

        /**
         * Reads one object in passes: first for __typename, then once more for each fragment whose
         * type matches it.
         */
        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfileSwitch {
            var onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure? = null
            var onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess? = null
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename fails the whole read, because the __typename alone decides which
            // fragments below get filled.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each fragment is read again from the start only when the __typename matches its type
            if (possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind goes back to the start of the current object, so ValidAdapter sees the
                // fields the first pass went past. For example,
                // {"__typename":"NGPProfileSwitchSuccess","accessToken":{...},"ngpProfile":{...}}
                // gives __typename on the first pass, and accessToken and ngpProfile after the
                // rewind.
                reader.rewind()
                // ValidAdapter.read is called directly, not through obj(), because the reader is
                // already inside the object, so no new object is opened.
                onNGPProfileSwitchSuccess = ValidAdapter.read(reader, customScalarAdapters)
            }

            // This check does not depend on the onNGPProfileSwitchSuccess check. If neither type matches, both stay
            // null. If both match, both are read from the same object.
            if (possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // FailureAdapter is likewise read inside the current object, so reason and
                // localizedString are siblings of __typename in the JSON.
                onNGPProfileSwitchFailure = FailureAdapter.read(reader, customScalarAdapters)
            }

            // A __typename of "NGPProfileSwitchFailure", for example, leaves
            // onNGPProfileSwitchSuccess null and fills onNGPProfileSwitchFailure.
            return NgpProfileSwitch(__typename = __typename, onNGPProfileSwitchSuccess = onNGPProfileSwitchSuccess, onNGPProfileSwitchFailure = onNGPProfileSwitchFailure)
        }
    }

    /**
     * Reads and writes the ngpProfile object, which has a single required id.
     */
    object ProfileAdapter : Adapter<NgpProfile> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfile = read(reader, customScalarAdapters)

        const val VERSION = 8



        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfile) {
                writer.name("id")
                // StringAdapter is the non-null string adapter, matching the required id.
                StringAdapter.toJson(writer, customScalarAdapters, value.id)
                
                }

        /**
         * Runs inside an object that ProfileAdapter.obj() has already opened, as in ValidAdapter.
         */
        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfile {
            var id: String? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id goes to missingField instead of building a NgpProfile with a null id.
            return NgpProfile(id ?: missingField(reader, "id"))
        }
    }

    /**
     * Reads and writes the ngpAuthenticatedUser object, with the same one-field shape as
     * ProfileAdapter.
     */
    object UserAdapter : Adapter<NgpAuthenticatedUser> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAuthenticatedUser = read(reader, customScalarAdapters)

        const val VERSION = 8

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAuthenticatedUser) {
                writer.name("id")
                StringAdapter.toJson(writer, customScalarAdapters, value.id)
                
                }

        /**
         * The id is required here even though the whole user object is optional in ValidAdapter.
         */
        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAuthenticatedUser {
            var id: String? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id goes to missingField, as in ProfileAdapter.
            return NgpAuthenticatedUser(id ?: missingField(reader, "id"))
        }
    }

    /**
     * Reads and writes localizedString, whose value is the only optional field in this group that
     * holds a plain string.
     */
    object LocalizedStringAdapter : Adapter<LocalizedString> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString = read(reader, customScalarAdapters)

        const val VERSION = 8

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
                writer.name("value")
                // NullableStringAdapter writes a JSON null when value.value is null.
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
                
                }

        /**
         * A missing "value" key and a JSON null both end as a LocalizedString with a null value.
         * Neither goes to missingField.
         */
        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
            var value: String? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LocalizedString(value = value)
        }
    }

    /**
     * Reads the failure fragment, whose fields sit in the same object as __typename.
     */
    object FailureAdapter : Adapter<OnNGPProfileSwitchFailure> {
        /**
         * Positions match the branches in read: reason is 0 and localizedString is 1.
         */
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProfileSwitchFailure = read(reader, customScalarAdapters)

        const val VERSION = 8

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProfileSwitchFailure) {
                writer.name("reason")
                // reason goes through FailureReasonAdapter, the same adapter read uses for it, so
                // both directions share one conversion.
                FailureReasonAdapter.toJson(writer, customScalarAdapters, value.reason)
                writer.name("localizedString")
                // localizedString is wrapped in obj() to open its own JSON object, and in
                // nullable() so that a null value is written as a JSON null.
                LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
                }

        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProfileSwitchFailure {
            var reason: ProfileSwitchFailureReason? = null
            var localizedString: LocalizedString? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> reason = FailureReasonAdapter.fromJson(reader, customScalarAdapters)
                    // obj() opens the nested object before LocalizedStringAdapter.read runs, and
                    // nullable() lets a JSON null here give a null localizedString.
                    1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // reason is required and falls back to missingField when absent. localizedString stays null
            // when it is missing.
            return OnNGPProfileSwitchFailure(reason ?: missingField(reader, "reason"), localizedString)
        }
    }

    /**
     * Reads the success fragment, whose fields sit in the same object as __typename.
     */
    object ValidAdapter : Adapter<OnNGPProfileSwitchSuccess> {
        /**
         * Positions 0, 1 and 2 match the branches in read and the order in which toJson writes the
         * fields.
         */
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProfileSwitchSuccess = read(reader, customScalarAdapters)

        const val VERSION = 8

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProfileSwitchSuccess) {
                writer.name("accessToken")
                // accessToken and ngpProfile are wrapped in obj() without nullable(), because the
                // value always holds both.
                TokenAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)

                writer.name("ngpProfile")
                ProfileAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
                
                
                writer.name("ngpAuthenticatedUser")
                // Only the user is nullable, so a null ngpAuthenticatedUser is written as a JSON
                // null.
                UserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
            }

        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProfileSwitchSuccess {
            var accessToken: AccessToken? = null
            var ngpAuthenticatedUser: NgpAuthenticatedUser? = null
            var ngpProfile: NgpProfile? = null


            // The branch numbers are positions in RESPONSE_NAMES, so reordering that list means
            // reordering these branches too. Any other ngpProfileSwitch ends the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // TokenAdapter.obj() opens the nested accessToken object and closes it after
                    // TokenAdapter.read, so that read sees only the token key.
                    0 -> accessToken = TokenAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> ngpProfile = ProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                    // A JSON null for ngpAuthenticatedUser gives null here through nullable(), the
                    // same result as leaving the key out.
                    2 -> ngpAuthenticatedUser = UserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The arguments go by position: accessToken, then ngpProfile, then the user.
            // accessToken and ngpProfile are required and fall back to missingField when absent.
            // ngpAuthenticatedUser is the only one left null when it is missing.
            return OnNGPProfileSwitchSuccess(
                accessToken ?: missingField(reader, "accessToken"),
                ngpProfile ?: missingField(reader, "ngpProfile"),
                ngpAuthenticatedUser)
        }
    }

    /**
     * Reads and writes the accessToken object, whose single token string is required.
     */
    object TokenAdapter : Adapter<AccessToken> {
        private val RESPONSE_NAMES: kotlin.collections.List<String> =  listOf("token")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken = read(reader, customScalarAdapters)

        const val VERSION = 8

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken) {
                writer.name("token")
                // The token is written with the non-null StringAdapter, matching the required
                // field in read.
                StringAdapter.toJson(writer, customScalarAdapters, value.token)
                
                }

        /**
         * Runs inside the object opened by TokenAdapter.obj() in ValidAdapter.
         */
        fun read (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
            var token: String? = null


            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If the token key appears more than once, the last value read wins, because
                    // each match overwrites token.
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing token goes to missingField, so a AccessToken is never built without one.
            return AccessToken(token ?: missingField(reader, "token"))
        }
    }
}
