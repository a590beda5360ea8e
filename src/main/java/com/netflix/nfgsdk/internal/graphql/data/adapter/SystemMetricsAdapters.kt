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
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.AccessAction
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AccessActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LimitsExceededReasonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// JSON adapters for the access check response data.
object SystemMetricsAdapters {
    object ValueAdapter: Adapter<SystemMetricsCollector.Value> {
        private val RESPONSE_NAMES = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.Value {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike the enforcement adapters, an absent "value" key is not an error; value simply
            // stays null.
            return SystemMetricsCollector.Value(
                value = value
            )
        }

        /**
         * "value" is always written, as JSON null when unset. A round trip therefore turns a
         * missing key into an explicit null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.Value) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object LocalizedStringAdapter: Adapter<SystemMetricsCollector.LocalizedString> {
        private val RESPONSE_NAMES = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.LocalizedString {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent "value" key is accepted and leaves value null.
            return SystemMetricsCollector.LocalizedString(
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.LocalizedString) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object BanAdapter: Adapter<SystemMetricsCollector.Ban> {
        private val RESPONSE_NAMES = listOf("enforcementId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.Ban {
            var enforcementId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // enforcementId is required. If the key never appears, missingField throws instead of
            // building a Ban.
            return SystemMetricsCollector.Ban(
                enforcementId = enforcementId ?: missingField(reader, "enforcementId")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.Ban) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
        }
    }

    object SuspensionAdapter: Adapter<SystemMetricsCollector.Suspension> {
        private val RESPONSE_NAMES = listOf("enforcementId", "restrictedUntil")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.Suspension {
            var enforcementId: String? = null
            var restrictedUntil: Any? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> restrictedUntil = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are required, and missingField throws with the name of whichever key
            // never appeared. restrictedUntil goes through AnyAdapter, so its JSON form is kept as
            // read, with no conversion to a date type.
            return SystemMetricsCollector.Suspension(
                enforcementId = enforcementId ?: missingField(reader, "enforcementId"),
                restrictedUntil = restrictedUntil ?: missingField(reader, "restrictedUntil")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.Suspension) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
            writer.name("restrictedUntil")
            AnyAdapter.toJson(writer, customScalarAdapters, value.restrictedUntil)
        }
    }

    object WarningAdapter: Adapter<SystemMetricsCollector.Warning> {
        private val RESPONSE_NAMES = listOf("enforcementId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.Warning {
            var enforcementId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // enforcementId is required. If the key never appears, missingField throws.
            return SystemMetricsCollector.Warning(
                enforcementId = enforcementId ?: missingField(reader, "enforcementId")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.Warning) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
        }
    }

    /**
     * This adapter reads the shared fields first and then re-reads the object for whichever
     * fragment matches __typename. It depends on the caller passing a buffered reader.
     */
    object EnforcementAdapter: Adapter<SystemMetricsCollector.Enforcement>{
        private val RESPONSE_NAMES = listOf("__typename", "enforcementId")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.Enforcement {
            var typename: String? = null
            var enforcementId: String? = null
            var onBan: SystemMetricsCollector.Ban? = null
            var onSuspension: SystemMetricsCollector.Suspension? = null
            var onWarning: SystemMetricsCollector.Warning? = null
            // This first pass keeps only __typename and enforcementId and skips every other key.
            // The loop stops once selectName returns a value outside the list, which leaves the
            // reader at the end of the object.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing __typename throws here instead of producing an Enforcement with no
            // fragment chosen.
            typename ?: throw IllegalStateException("__typename was not found")
            // Each matching fragment re-reads the object from its start.
            if (possibleTypes("NGPEnforcement_Ban").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            ) {
                // The first pass left the reader at the end of the object, so it has to be rewound
                // before BanAdapter can see enforcementId. Each fragment adapter also reads to the
                // end, which is why every later fragment rewinds again. When no fragment matches,
                // the reader is already at the end, so the enclosing obj() can close the object
                // either way.
                reader.rewind()
                onBan = BanAdapter.fromJson(reader, customScalarAdapters)
            }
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
            // Each possibleTypes set names a single type, so at most one of onBan, onSuspension
            // and onWarning is non-null. An unrecognised typename leaves all three null, but
            // enforcementId is still required.
            return SystemMetricsCollector.Enforcement(
                typename = typename,
                enforcementId = enforcementId ?: missingField(reader, "enforcementId"),
                onBan = onBan,
                onSuspension = onSuspension,
                onWarning = onWarning
            )
        }

        /**
         * The fragment adapters write their fields straight into the current object, with no name
         * or braces of their own. The result is one flat object rather than nested ones.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.Enforcement) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
            if (value.onBan != null) {
                BanAdapter.toJson(writer, customScalarAdapters, value.onBan)
            }
            if (value.onSuspension != null) {
                SuspensionAdapter.toJson(writer, customScalarAdapters, value.onSuspension)
            }
            if (value.onWarning != null) {
                WarningAdapter.toJson(writer, customScalarAdapters, value.onWarning)
            }
        }
    }

    object ActiveEnforcementAdapter: Adapter<SystemMetricsCollector.ActiveEnforcement> {
        private val RESPONSE_NAMES = listOf("activeEnforcement")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.ActiveEnforcement {
            var activeEnforcement: SystemMetricsCollector.Enforcement? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole enforcement object before EnforcementAdapter
                    // reads it. That buffering is what lets its reader.rewind() calls re-read the
                    // object once for each matching fragment. A plain obj() would not support
                    // those rewinds.
                    0 -> activeEnforcement = EnforcementAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SystemMetricsCollector.ActiveEnforcement(
                enforcement = activeEnforcement
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.ActiveEnforcement) {
            writer.name("activeEnforcement")
            // Writes "activeEnforcement" as JSON null when there is no enforcement, rather than
            // leaving the key out.
            EnforcementAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.enforcement)
        }
    }
    object ExceededErrorAdapter: Adapter<SystemMetricsCollector.ExceededError> {
        private val RESPONSE_NAMES = listOf("reason", "localizedString")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.ExceededError {
            var reason: LimitsExceededReason? = null
            var localizedString: SystemMetricsCollector.Value? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The reason enum is nullable, so a JSON null here is accepted.
                    0 -> reason = LimitsExceededReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> localizedString = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are optional and stay null when absent or JSON null.
            return SystemMetricsCollector.ExceededError(
                reason = reason,
                localizedString = localizedString
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.ExceededError) {
            writer.name("reason")
            LimitsExceededReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
            writer.name("localizedString")
            ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * This adapter follows the same two-pass scheme as EnforcementAdapter and also needs a
     * buffered reader from its caller.
     */
    object LimitsAdapter: Adapter<SystemMetricsCollector.Limits> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.Limits {
            var typename: String? = null
            var onNgpToken: SystemMetricsCollector.NgpToken? = null
            var onExceededError: SystemMetricsCollector.ExceededError? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Same first-pass rule as EnforcementAdapter: only __typename is read here, and its
            // absence throws before any fragment is tried.
            typename ?: throw IllegalStateException("__typename was not found")
                // NGPLimits fills onNgpToken and NGPLimitsExceededError fills onExceededError. A
                // typename matching neither yields a Limits that carries only typename.
                if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            ) {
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
            return SystemMetricsCollector.Limits(
                typename = typename,
                onNgpToken = onNgpToken,
                onExceededError = onExceededError
            )
        }

        /**
         * As with EnforcementAdapter, the fragment fields are written flat into this object after
         * __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.Limits) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            if (value.onNgpToken != null) {
                NgpTokenAdapter.toJson(writer, customScalarAdapters, value.onNgpToken)
            }
            if (value.onExceededError != null) {
                ExceededErrorAdapter.toJson(writer, customScalarAdapters, value.onExceededError)
            }
        }
    }

    object NgpTokenAdapter: Adapter<SystemMetricsCollector.NgpToken> {
        private val RESPONSE_NAMES = listOf("ngpToken")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.NgpToken {
            var ngpToken: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // ngpToken is required. If the key never appears, missingField throws.
            return SystemMetricsCollector.NgpToken(
                ngpToken = ngpToken ?: missingField(reader, "ngpToken")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.NgpToken) {
            writer.name("ngpToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
        }
    }

    object TokenAdapter: Adapter<SystemMetricsCollector.Token> {
        private val RESPONSE_NAMES = listOf("token")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.Token {
            var token: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // token is required. If the key never appears, missingField throws.
            return SystemMetricsCollector.Token(
                token = token ?: missingField(reader, "token")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.Token) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }

    object AccessDeniedAdapter: Adapter<SystemMetricsCollector.AccessDenied> {
        private val RESPONSE_NAMES = listOf("action", "localizedString", "player")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.AccessDenied {
            var action: AccessAction? = null
            var localizedString: SystemMetricsCollector.LocalizedString? = null
            var player: SystemMetricsCollector.ActiveEnforcement? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> action = AccessActionAdapter.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Only the wrapper object is read here. Its own activeEnforcement field is
                    // nullable, so a player with no current enforcement still parses.
                    2 -> player = ActiveEnforcementAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // action is the only required field here. localizedString and player stay null when
            // their keys are absent or hold JSON null.
            return SystemMetricsCollector.AccessDenied(
                action = action ?: missingField(reader, "action"),
                localizedString = localizedString,
                player = player
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.AccessDenied) {
            writer.name("action")
            AccessActionAdapter.toJson(writer, customScalarAdapters, value.action)
            writer.name("localizedString")
            LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
            writer.name("player")
            ActiveEnforcementAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
        }
    }

    object AccessGrantedAdapter: Adapter<SystemMetricsCollector.AccessGranted>
    {
        private val RESPONSE_NAMES = listOf("ngpTokenExpirationEpoch", "renewedAccessToken", "limits")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.AccessGranted {
            var ngpTokenExpirationEpoch: Double? = null
            var renewedAccessToken: SystemMetricsCollector.Token? = null
            var limits: SystemMetricsCollector.Limits? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The expiration is optional and is kept exactly as the Double that was read,
                    // with no unit conversion in this adapter.
                    0 -> ngpTokenExpirationEpoch = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The renewed token is optional; a JSON null or a missing key leaves it null.
                    1 -> renewedAccessToken = TokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Buffered because LimitsAdapter rewinds. It is not wrapped in nullable(), so
                    // "limits" has to be an object. If the key never appears, missingField throws
                    // below.
                    2 -> limits = LimitsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return SystemMetricsCollector.AccessGranted(
                ngpTokenExpirationEpoch = ngpTokenExpirationEpoch,
                renewedAccessToken = renewedAccessToken,
                limits = limits ?: missingField(reader, "limits")
            )
        }

        /**
         * Nullable fields are still written with their names, as JSON null, while limits is always
         * written as an object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.AccessGranted) {
            writer.name("ngpTokenExpirationEpoch")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ngpTokenExpirationEpoch)
            writer.name("renewedAccessToken")
            TokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
            writer.name("limits")
            LimitsAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
        }
    }

    /**
     * This adapter follows the same two-pass scheme as EnforcementAdapter. Its caller passes
     * obj(true) so the rewinds below can work.
     */
    object AccessAdapter: Adapter<SystemMetricsCollector.Access> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.Access {
            var typename: String? = null
            var onAccessGranted: SystemMetricsCollector.AccessGranted? = null
            var onAccessDenied: SystemMetricsCollector.AccessDenied? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without __typename neither fragment could be chosen, so parsing stops with an
            // exception.
            typename ?: throw IllegalStateException("__typename was not found")
            // "NGPAccess" selects the granted shape and "NGPAccessDeniedError" selects the denied
            // shape. Each one re-reads the buffered object from its start after a rewind.
            if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onAccessGranted = AccessGrantedAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onAccessDenied = AccessDeniedAdapter.fromJson(reader, customScalarAdapters)
            }
            // A typename matching neither fragment leaves both onAccessGranted and onAccessDenied
            // null.
            return SystemMetricsCollector.Access(
                typename = typename,
                onAccessGranted = onAccessGranted,
                onAccessDenied = onAccessDenied
            )
        }

        /**
         * The granted or denied fields are written into the same object as __typename, not under a
         * key of their own.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.Access) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            if (value.onAccessGranted != null) {
                AccessGrantedAdapter.toJson(writer, customScalarAdapters, value.onAccessGranted)
            }
            if (value.onAccessDenied != null) {
                AccessDeniedAdapter.toJson(writer, customScalarAdapters, value.onAccessDenied)
            }
        }
    }

    /**
     * Entry point for the check-access data. The response holds a single nullable ngpCheckAccess
     * field, and every nested object is parsed through the adapters above.
     */
    object CheckAccessAdapter: Adapter<SystemMetricsCollector.CheckAccess> {
        private val RESPONSE_NAMES = listOf("ngpCheckAccess")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.CheckAccess {
            var ngpCheckAccess: SystemMetricsCollector.Access? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered for the same reason as activeEnforcement, because AccessAdapter
                    // rewinds once per matching fragment. A JSON null here gives a null
                    // ngpCheckAccess rather than an error.
                    0 -> ngpCheckAccess = AccessAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SystemMetricsCollector.CheckAccess(
                ngpCheckAccess = ngpCheckAccess
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.CheckAccess) {
            writer.name("ngpCheckAccess")
            // Writes "ngpCheckAccess" as JSON null when the value is null, rather than leaving the
            // key out.
            AccessAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
        }
    }
}
