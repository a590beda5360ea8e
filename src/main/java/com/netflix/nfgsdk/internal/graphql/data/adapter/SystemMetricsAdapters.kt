/*
 * Converts the JSON response of NgpCheckAccessMutation into its typed model and back, with one
 * adapter object per nested type. Reading starts at CheckAccessAdapter and descends through field
 * adapters: first the access result, then either the granted branch (token expiry, renewed token,
 * limits) or the denied branch (action, message, player enforcement). AccessAdapter, LimitsAdapter
 * and EnforcementAdapter handle polymorphic objects. Each reads __typename first, then rewinds the
 * reader and lets each fragment adapter whose type name matches re-read the same object. This
 * works only because callers wrap these three in obj(true), which buffers the object. Writing
 * mirrors reading and emits field names and values only, leaving the object braces to the obj
 * wrappers.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AccessActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LimitsExceededReasonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// JSON adapters for the access check response data.
object SystemMetricsAdapters {
    /**
     * Reads the message object inside a limits-exceeded error; its only field, value, may be
     * absent or null, and either case yields a LocalizedString with a null value rather than an
     * error.
     */
    object ValueAdapter: Adapter<NgpCheckAccessMutation.LocalizedString> {
        /**
         * selectName returns a position in this list, and the when branches below match those
         * positions, so reordering the list without updating the branches would route values into
         * the wrong variables.
         */
        private val RESPONSE_NAMES = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.LocalizedString {
            var value: String? = null
            // selectName skips names not in the list and returns -1 once the object has no more
            // fields; that takes the else branch, and an unlabeled break inside when exits the
            // enclosing while loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpCheckAccessMutation.LocalizedString(
                value = value
            )
        }

        /**
         * Writes only the field name and value; the braces come from the obj() wrapper the caller
         * applies, so this must be called while the writer is already inside an object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.LocalizedString) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.getValue())
        }
    }

    /**
     * Same shape as ValueAdapter but builds LocalizedString1, the type read for the access-denied
     * error's localizedString.
     */
    object LocalizedStringAdapter: Adapter<NgpCheckAccessMutation.LocalizedString1> {
        private val RESPONSE_NAMES = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.LocalizedString1 {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpCheckAccessMutation.LocalizedString1(
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.LocalizedString1) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.getValue())
        }
    }

    /**
     * Reads the ban fragment of an enforcement; it is entered only after EnforcementAdapter has
     * rewound the reader, so it sees the whole enforcement object and picks enforcementId out of
     * it a second time.
     */
    object BanAdapter: Adapter<NgpCheckAccessMutation.OnNGPEnforcement_Ban> {
        private val RESPONSE_NAMES = listOf("enforcementId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPEnforcement_Ban {
            var enforcementId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws when enforcementId was absent or null; no adapter here catches
            // it, so a ban without an id fails the whole parse instead of producing a partial
            // object.
            return NgpCheckAccessMutation.OnNGPEnforcement_Ban(
                enforcementId = enforcementId ?: missingField(reader, "enforcementId")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPEnforcement_Ban) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.getEnforcementId())
        }
    }

    /**
     * Reads the suspension fragment; both fields are required, and restrictedUntil goes through
     * AnyAdapter, so it keeps whatever JSON value was sent (string, number, list or map) without
     * conversion.
     */
    object SuspensionAdapter: Adapter<NgpCheckAccessMutation.OnNGPEnforcement_Suspension> {
        /**
         * If the object lists restrictedUntil before enforcementId, selectName returns 1 and then
         * 0, so field order in the JSON does not matter; only the list positions must agree with
         * the branches.
         */
        private val RESPONSE_NAMES = listOf("enforcementId", "restrictedUntil")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPEnforcement_Suspension {
            var enforcementId: String? = null
            var restrictedUntil: Any? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> restrictedUntil = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.OnNGPEnforcement_Suspension(
                enforcementId = enforcementId ?: missingField(reader, "enforcementId"),
                restrictedUntil = restrictedUntil ?: missingField(reader, "restrictedUntil")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPEnforcement_Suspension) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.getEnforcementId())
            writer.name("restrictedUntil")
            AnyAdapter.toJson(writer, customScalarAdapters, value.getRestrictedUntil())
        }
    }

    /**
     * Reads the warning fragment, which has the same form as BanAdapter: one required
     * enforcementId, read again from the rewound enforcement object.
     */
    object WarningAdapter: Adapter<NgpCheckAccessMutation.OnNGPEnforcement_Warning> {
        private val RESPONSE_NAMES = listOf("enforcementId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPEnforcement_Warning {
            var enforcementId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpCheckAccessMutation.OnNGPEnforcement_Warning(
                enforcementId = enforcementId ?: missingField(reader, "enforcementId")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPEnforcement_Warning) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.getEnforcementId())
        }
    }

    /**
     * Reads a polymorphic enforcement: a first pass collects __typename and the shared
     * enforcementId, then each matching fragment adapter re-reads the object, so callers must pass
     * a buffered reader, as ActiveEnforcementAdapter does with obj(true).
     */
    object EnforcementAdapter: Adapter<NgpCheckAccessMutation.ActiveEnforcement>{
        private val RESPONSE_NAMES = listOf("__typename", "enforcementId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.ActiveEnforcement {
            var typename: String? = null
            var enforcementId: String? = null
            // Fragment results start null and are set only when their type check matches; each
            // check names a single distinct type, so for any typename at most one of the three is
            // filled.
            var onBan: NgpCheckAccessMutation.OnNGPEnforcement_Ban? = null
            var onSuspension: NgpCheckAccessMutation.OnNGPEnforcement_Suspension? = null
            var onWarning: NgpCheckAccessMutation.OnNGPEnforcement_Warning? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The fragment choice below depends on __typename, so its absence is fatal; the elvis
            // result itself is discarded, and the statement serves to smart-cast typename to
            // String for the calls that follow.
            typename ?: throw IllegalStateException("__typename was not found")
            // Each matching fragment re-reads the object from its start.
            if (possibleTypes("NGPEnforcement_Ban").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            ) {
                // The loop above has already consumed every field. Without the rewind, BanAdapter
                // would start at the end, get -1 at once, and throw from missingField for
                // enforcementId.
                reader.rewind()
                onBan = BanAdapter.fromJson(reader, customScalarAdapters)
            }
            // Worked case: typename NGPEnforcement_Suspension fails the Ban check and passes this
            // one, so SuspensionAdapter reads enforcementId and restrictedUntil from the start;
            // the Warning check then fails and onWarning stays null.
            if (possibleTypes("NGPEnforcement_Suspension").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                onSuspension = SuspensionAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NGPEnforcement_Warning").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                onWarning = WarningAdapter.fromJson(reader, customScalarAdapters)
            }
            // An unrecognised typename is not an error here: all three fragments stay null, and
            // only __typename and enforcementId are kept.
            return NgpCheckAccessMutation.ActiveEnforcement(
                __typename = typename,
                enforcementId = enforcementId ?: missingField(reader, "enforcementId"),
                onNGPEnforcement_Ban = onBan,
                onNGPEnforcement_Suspension = onSuspension,
                onNGPEnforcement_Warning = onWarning
            )
        }

        /**
         * Fragments are written inline, not as nested objects: after the shared fields, each
         * non-null fragment adds its own fields to the same JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.ActiveEnforcement) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.getTypename())
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.getEnforcementId())
            if (value.getOnNGPEnforcement_Ban() != null) {
                BanAdapter.toJson(writer, customScalarAdapters, value.getOnNGPEnforcement_Ban()!!)
            }
            if (value.getOnNGPEnforcement_Suspension() != null) {
                SuspensionAdapter.toJson(writer, customScalarAdapters, value.getOnNGPEnforcement_Suspension()!!)
            }
            if (value.getOnNGPEnforcement_Warning() != null) {
                WarningAdapter.toJson(writer, customScalarAdapters, value.getOnNGPEnforcement_Warning()!!)
            }
        }
    }

    /**
     * Reads the Player object of an access-denied error; its one field, activeEnforcement, is
     * optional, and absence or JSON null both give a Player with no enforcement.
     */
    object ActiveEnforcementAdapter: Adapter<NgpCheckAccessMutation.Player> {
        private val RESPONSE_NAMES = listOf("activeEnforcement")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.Player {
            var activeEnforcement: NgpCheckAccessMutation.ActiveEnforcement? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the enforcement object so EnforcementAdapter can rewind it
                    // for its fragment passes; nullable() turns a JSON null into a null
                    // activeEnforcement instead of passing it on.
                    0 -> activeEnforcement = EnforcementAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpCheckAccessMutation.Player(
                activeEnforcement = activeEnforcement
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.Player) {
            writer.name("activeEnforcement")
            EnforcementAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getActiveEnforcement())
        }
    }
    /**
     * Reads the limits-exceeded fragment; reason and localizedString are both optional, so an
     * object with neither still yields an error model holding two nulls.
     */
    object ExceededErrorAdapter: Adapter<NgpCheckAccessMutation.OnNGPLimitsExceededError> {
        private val RESPONSE_NAMES = listOf("reason", "localizedString")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPLimitsExceededError {
            var reason: LimitsExceededReason? = null
            var localizedString: NgpCheckAccessMutation.LocalizedString? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() maps a JSON null to a null reason, so only non-null values reach
                    // LimitsExceededReasonAdapter.
                    0 -> reason = LimitsExceededReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // ValueAdapter never rewinds, so plain obj() without buffering is enough here,
                    // unlike the polymorphic adapters.
                    1 -> localizedString = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.OnNGPLimitsExceededError(
                reason = reason,
                localizedString = localizedString
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPLimitsExceededError) {
            writer.name("reason")
            LimitsExceededReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.getReason())
            writer.name("localizedString")
            ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getLocalizedString())
        }
    }

    /**
     * Reads the polymorphic limits object: after __typename, type NGPLimits yields the token
     * fragment and type NGPLimitsExceededError yields the error fragment, each re-read from the
     * rewound object; the buffering comes from AccessGrantedAdapter's obj(true).
     */
    object LimitsAdapter: Adapter<NgpCheckAccessMutation.Limits> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.Limits {
            var typename: String? = null
            var onNgpToken: NgpCheckAccessMutation.OnNGPLimits? = null
            var onExceededError: NgpCheckAccessMutation.OnNGPLimitsExceededError? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Neither branch can be chosen without __typename, so parsing stops here with
            // IllegalStateException.
            typename ?: throw IllegalStateException("__typename was not found")
                if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            ) {
                // Worked case: for typename NGPLimits with an ngpToken field, the first pass skips
                // ngpToken as an unknown name, the rewind returns to the first field, and
                // NgpTokenAdapter finds ngpToken on its own pass.
                reader.rewind()
                onNgpToken = NgpTokenAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NGPLimitsExceededError").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                onExceededError = ExceededErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            // A typename that matches neither check is accepted and returns Limits with both
            // fragments null, so code using the result has to handle that case.
            return NgpCheckAccessMutation.Limits(
                __typename = typename,
                onNGPLimits = onNgpToken,
                onNGPLimitsExceededError = onExceededError
            )
        }

        /**
         * With onNGPLimits set, this produces a single object holding __typename followed by
         * ngpToken.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.Limits) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.getTypename())
            if (value.getOnNGPLimits() != null) {
                NgpTokenAdapter.toJson(writer, customScalarAdapters, value.getOnNGPLimits()!!)
            }
            if (value.getOnNGPLimitsExceededError() != null) {
                ExceededErrorAdapter.toJson(writer, customScalarAdapters, value.getOnNGPLimitsExceededError()!!)
            }
        }
    }

    /**
     * Reads the NGPLimits fragment, whose single field ngpToken must be present and non-null, or
     * missingField throws.
     */
    object NgpTokenAdapter: Adapter<NgpCheckAccessMutation.OnNGPLimits> {
        private val RESPONSE_NAMES = listOf("ngpToken")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPLimits {
            var ngpToken: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpCheckAccessMutation.OnNGPLimits(
                ngpToken = ngpToken ?: missingField(reader, "ngpToken")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPLimits) {
            writer.name("ngpToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.getNgpToken())
        }
    }

    /**
     * Reads the renewedAccessToken object; token is required inside it, although
     * AccessGrantedAdapter treats the object itself as optional.
     */
    object TokenAdapter: Adapter<NgpCheckAccessMutation.RenewedAccessToken> {
        private val RESPONSE_NAMES = listOf("token")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.RenewedAccessToken {
            var token: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpCheckAccessMutation.RenewedAccessToken(
                token = token ?: missingField(reader, "token")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.RenewedAccessToken) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.getToken())
        }
    }

    /**
     * Reads the access-denied fragment: action is required and has no nullable() wrapper, while
     * the message and player objects may each be absent or null.
     */
    object AccessDeniedAdapter: Adapter<NgpCheckAccessMutation.OnNGPAccessDeniedError> {
        private val RESPONSE_NAMES = listOf("action", "localizedString", "player")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPAccessDeniedError {
            var action: NGPAccessDeniedErrorAction? = null
            var localizedString: NgpCheckAccessMutation.LocalizedString1? = null
            var player: NgpCheckAccessMutation.Player? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // There is no nullable() here, so a JSON null is handed straight to
                    // AccessActionAdapter rather than becoming a Kotlin null.
                    0 -> action = AccessActionAdapter.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The player object is read unbuffered; rewinding happens one level down,
                    // inside the activeEnforcement object, which ActiveEnforcementAdapter buffers
                    // itself.
                    2 -> player = ActiveEnforcementAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.OnNGPAccessDeniedError(
                action = action ?: missingField(reader, "action"),
                localizedString = localizedString,
                player = player
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPAccessDeniedError) {
            writer.name("action")
            AccessActionAdapter.toJson(writer, customScalarAdapters, value.getAction())
            writer.name("localizedString")
            LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getLocalizedString())
            writer.name("player")
            ActiveEnforcementAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getPlayer())
        }
    }

    /**
     * Reads the access-granted fragment: the expiry epoch and the renewed token are optional,
     * while limits is required.
     */
    object AccessGrantedAdapter: Adapter<NgpCheckAccessMutation.OnNGPAccess>
    {
        private val RESPONSE_NAMES = listOf("ngpTokenExpirationEpoch", "renewedAccessToken", "limits")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPAccess {
            var ngpTokenExpirationEpoch: Double? = null
            var renewedAccessToken: NgpCheckAccessMutation.RenewedAccessToken? = null
            var limits: NgpCheckAccessMutation.Limits? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read as a nullable Double, so an absent field and a JSON null both leave the
                    // expiry null without error.
                    0 -> ngpTokenExpirationEpoch = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> renewedAccessToken = TokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // limits is polymorphic, so obj(true) buffers it for LimitsAdapter's rewinds;
                    // there is no nullable() wrapper, and a missing field makes missingField throw
                    // below.
                    2 -> limits = LimitsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.OnNGPAccess(
                ngpTokenExpirationEpoch = ngpTokenExpirationEpoch,
                renewedAccessToken = renewedAccessToken,
                limits = limits ?: missingField(reader, "limits")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPAccess) {
            writer.name("ngpTokenExpirationEpoch")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.getNgpTokenExpirationEpoch())
            writer.name("renewedAccessToken")
            TokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getRenewedAccessToken())
            writer.name("limits")
            LimitsAdapter.obj(true).toJson(writer, customScalarAdapters, value.getLimits())
        }
    }

    /**
     * Reads the ngpCheckAccess result and chooses between the granted and denied fragments by
     * __typename; its rewinds rely on the buffered reader supplied by CheckAccessAdapter's
     * obj(true).
     */
    object AccessAdapter: Adapter<NgpCheckAccessMutation.NgpCheckAccess> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.NgpCheckAccess {
            var typename: String? = null
            var onAccessGranted: NgpCheckAccessMutation.OnNGPAccess? = null
            var onAccessDenied: NgpCheckAccessMutation.OnNGPAccessDeniedError? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            typename ?: throw IllegalStateException("__typename was not found")
            // Worked case: typename NGPAccessDeniedError fails this check, so onAccessGranted
            // stays null; the next check passes, the reader rewinds, and AccessDeniedAdapter reads
            // action, localizedString and player.
            if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onAccessGranted = AccessGrantedAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onAccessDenied = AccessDeniedAdapter.fromJson(reader, customScalarAdapters)
            }
            // Which fragment is non-null tells the outcome; a typename that is neither type leaves
            // both null.
            return NgpCheckAccessMutation.NgpCheckAccess(
                __typename = typename,
                onNGPAccess = onAccessGranted,
                onNGPAccessDeniedError = onAccessDenied
            )
        }

        /**
         * Writes __typename and then the fields of whichever fragment is set, inline in the same
         * object, mirroring how fromJson read them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.NgpCheckAccess) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.getTypename())
            if (value.getOnNGPAccess() != null) {
                AccessGrantedAdapter.toJson(writer, customScalarAdapters, value.getOnNGPAccess()!!)
            }
            if (value.getOnNGPAccessDeniedError() != null) {
                AccessDeniedAdapter.toJson(writer, customScalarAdapters, value.getOnNGPAccessDeniedError()!!)
            }
        }
    }

    /**
     * Entry point for the mutation's data object; ngpCheckAccess is optional, so a missing or null
     * result yields Data with a null ngpCheckAccess rather than an exception.
     */
    object CheckAccessAdapter: Adapter<NgpCheckAccessMutation.Data> {
        private val RESPONSE_NAMES = listOf("ngpCheckAccess")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.Data {
            var ngpCheckAccess: NgpCheckAccessMutation.NgpCheckAccess? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers this object so AccessAdapter can rewind it; the deeper
                    // polymorphic objects get their own buffering from the obj(true) their parent
                    // adapters apply.
                    0 -> ngpCheckAccess = AccessAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpCheckAccessMutation.Data(
                ngpCheckAccess = ngpCheckAccess
            )
        }

        /**
         * Through nullable(), a null ngpCheckAccess is written as a JSON null under the same field
         * name.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.Data) {
            writer.name("ngpCheckAccess")
            AccessAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getNgpCheckAccess())
        }
    }
}
