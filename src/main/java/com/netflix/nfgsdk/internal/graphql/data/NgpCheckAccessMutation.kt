/*
 * Describes one GraphQL mutation for the Apollo client. An instance carries three nullable String
 * inputs and hands out the mutation text, its operation id and its name. It passes variable
 * writing to NgpCheckAccessVariablesAdapter and response parsing to
 * SystemMetricsAdapters.CheckAccessAdapter. The nested classes form the parsed response tree, from
 * Data down through NgpCheckAccess, which holds as nullable fields an access branch (expiry,
 * renewed token, limits) and a denial branch (action, message, player enforcement). Every class
 * gives value equality over all its fields and builds hashCode from the same fields. All
 * properties are vals, so nothing changes after construction.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SystemMetricsAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpCheckAccessVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CheckAccessSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason
import com.apollographql.apollo.api.json.JsonWriter

/**
 * GraphQL mutation that checks whether the player may keep playing in the given gameplay session.
 */
class NgpCheckAccessMutation(val ngpToken: String?, val gamerAccessToken: String?, val gameplaySessionId: String?) : Mutation<NgpCheckAccessMutation.Data> {
    /**
     * OPERATION_ID is what id() reports for this operation and OPERATION_NAME is what name()
     * reports. The name has to match the name written after "mutation" in QUERY_DOCUMENT, which is
     * NgpCheckAccess.
     */
    companion object {
        const val OPERATION_ID = "66552e08-86cd-453f-a9ad-fb9bca015280"
        /**
         * The selection set here, the classes below, CheckAccessSelections.root and
         * SystemMetricsAdapters all describe one response shape, so a field added or
         * removed in one has to change in all of them. Each polymorphic position (ngpCheckAccess,
         * limits, activeEnforcement) selects __typename, which the nested classes keep to tell
         * their fragments apart.
         */
        val QUERY_DOCUMENT: String
            get() = "mutation NgpCheckAccess(\$ngpToken: String, \$gamerAccessToken: String, \$gameplaySessionId: String) { ngpCheckAccess(ngpPlayToken: \$ngpToken, gamerAccessToken: \$gamerAccessToken, gameplaySessionId: \$gameplaySessionId) { __typename ... on NGPAccess { ngpTokenExpirationEpoch renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } player { activeEnforcement { __typename enforcementId ... on NGPEnforcement_Ban { enforcementId } ... on NGPEnforcement_Suspension { enforcementId restrictedUntil } ... on NGPEnforcement_Warning { enforcementId } } } } } }"
        const val OPERATION_NAME = "NgpCheckAccess"
    }

    /**
     * Returns the full text from QUERY_DOCUMENT, whose getter yields the same literal on each
     * call. The text sent never depends on the instance; only the variables do.
     */
    override fun document(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Two mutations are equal only when all three inputs match. Each input is compared with ==, so
     * two nulls count as equal and a null never equals a non-null string. The same three fields
     * feed hashCode, which keeps equal instances hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NgpCheckAccessMutation) {
            return false
        }
        val that: NgpCheckAccessMutation = other as NgpCheckAccessMutation
        if (ngpToken != that.ngpToken) {
            return false
        }
        if (gamerAccessToken != that.gamerAccessToken) {
            return false
        }
        if (gameplaySessionId != that.gameplaySessionId) {
            return false
        }
        return true
    }

    /**
     * The running value starts at 0 and is multiplied by 31 before each field is added, so the
     * first multiply leaves it at 0. With field hashes a, b and c the result is 961*a + 31*b + c,
     * and Int overflow wraps. Example: hashes 1, 2 and 3 give 961 + 62 + 3 = 1026, and a null
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result: Int = 0
        result *= 31
        result += (if (ngpToken != null) ngpToken.hashCode() else 0)
        result *= 31
        result += (if (gamerAccessToken != null) gamerAccessToken.hashCode() else 0)
        result *= 31
        result += (if (gameplaySessionId != null) gameplaySessionId.hashCode() else 0)
        return result
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun rootField(): CompiledField {
        // Describes the response root as a field named "data" of the Mutation type, with children
        // from CheckAccessSelections.root, which has to mirror the document.
        return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(CheckAccessSelections.root).build()
    }

    /**
     * Variable writing goes to NgpCheckAccessVariablesAdapter with this whole instance, so
     * ngpToken, gamerAccessToken and gameplaySessionId are the values it has to read. The document
     * declares $ngpToken, $gamerAccessToken and $gameplaySessionId as nullable String, which fits
     * the nullable properties.
     */
    override fun serializeVariables(writer: JsonWriter, scalarTypeAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        NgpCheckAccessVariablesAdapter.write(writer, this, scalarTypeAdapters)
    }

    /**
     * Response parsing goes through SystemMetricsAdapters.CheckAccessAdapter, wrapped by Apollo's
     * obj() so the surrounding JSON object is opened and closed around it. It must return a Data
     * built from the nested classes below, in the shape the document selects.
     */
    override fun adapter(): Adapter<Data> {
        return SystemMetricsAdapters.CheckAccessAdapter.obj()
    }

    override fun toString(): String {
        return "NgpCheckAccessMutation(ngpToken=$ngpToken, gamerAccessToken=$gamerAccessToken, gameplaySessionId=$gameplaySessionId)"
    }

    /**
     * Root of the parsed response, holding the single ngpCheckAccess field. That field is typed
     * nullable, so callers have to handle its absence before reaching either branch.
     */
    class Data(private val ngpCheckAccess: NgpCheckAccess?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that: Data = other as Data
            // The != here calls NgpCheckAccess.equals, which walks the whole nested tree. Two Data
            // values are equal only if every nested field down to the enforcement ids matches.
            if (ngpCheckAccess != that.ngpCheckAccess) {
                return false
            }
            return true
        }

        fun getNgpCheckAccess(): NgpCheckAccess? {
            return ngpCheckAccess
        }

        /**
         * With one field the hash is just that field's hash, or 0 when it is null. A Data with a
         * null ngpCheckAccess therefore hashes to 0.
         */
        override fun hashCode(): Int {
            return (if (ngpCheckAccess != null) ngpCheckAccess.hashCode() else 0)
        }

        override fun toString(): String {
            return "Data(ngpCheckAccess=$ngpCheckAccess)"
        }
    }

    /**
     * Fields of the "... on NGPAccess" fragment. ngpTokenExpirationEpoch and renewedAccessToken
     * are nullable but limits is not, so every instance has a Limits object.
     */
    class OnNGPAccess(private val ngpTokenExpirationEpoch: Double?, private val renewedAccessToken: RenewedAccessToken?, private val limits: Limits) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPAccess) {
                return false
            }
            val that: OnNGPAccess = other as OnNGPAccess
            // Both sides are cast to Any? so the comparison goes through Double.equals rather than
            // IEEE numeric equality. Under equals, NaN matches NaN and 0.0 differs from -0.0,
            // which agrees with the Double.hashCode used below.
            if ((ngpTokenExpirationEpoch as Any?) != (that.ngpTokenExpirationEpoch as Any?)) {
                return false
            }
            if (renewedAccessToken != that.renewedAccessToken) {
                return false
            }
            if (limits != that.limits) {
                return false
            }
            return true
        }

        fun getLimits(): Limits {
            return limits
        }

        fun getNgpTokenExpirationEpoch(): Double? {
            return ngpTokenExpirationEpoch
        }

        fun getRenewedAccessToken(): RenewedAccessToken? {
            return renewedAccessToken
        }

        /**
         * Follows the same 961*a + 31*b + c pattern as the mutation's hashCode. A null epoch or
         * token adds 0.
         */
        override fun hashCode(): Int {
            var result: Int = 0
            result *= 31
            result += (if (ngpTokenExpirationEpoch != null) ngpTokenExpirationEpoch.hashCode() else 0)
            result *= 31
            result += (if (renewedAccessToken != null) renewedAccessToken.hashCode() else 0)
            result *= 31
            // limits is non-null, so its hash is taken directly with no null branch.
            result += limits.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPAccess(ngpTokenExpirationEpoch=$ngpTokenExpirationEpoch, renewedAccessToken=$renewedAccessToken, limits=$limits)"
        }
    }

    /**
     * Polymorphic limits object. __typename keeps the concrete type name, and onNGPLimits and
     * onNGPLimitsExceededError hold the fields of the document's two inline fragments. Both
     * holders are nullable, so code reading a Limits has to check which one is present.
     */
    class Limits(private val __typename: String, private val onNGPLimits: OnNGPLimits?, private val onNGPLimitsExceededError: OnNGPLimitsExceededError?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Limits) {
                return false
            }
            val that: Limits = other as Limits
            // __typename takes part in equality, so two Limits with the same fragment contents but
            // different type names are not equal.
            if (__typename != that.__typename) {
                return false
            }
            if (onNGPLimits != that.onNGPLimits) {
                return false
            }
            if (onNGPLimitsExceededError != that.onNGPLimitsExceededError) {
                return false
            }
            return true
        }

        fun getOnNGPLimits(): OnNGPLimits? {
            return onNGPLimits
        }

        fun getOnNGPLimitsExceededError(): OnNGPLimitsExceededError? {
            return onNGPLimitsExceededError
        }

        fun getTypename(): String {
            return __typename
        }

        override fun hashCode(): Int {
            var result: Int = 0
            result *= 31
            result += __typename.hashCode()
            result *= 31
            result += (if (onNGPLimits != null) onNGPLimits.hashCode() else 0)
            result *= 31
            result += (if (onNGPLimitsExceededError != null) onNGPLimitsExceededError.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "Limits(__typename=$__typename, onNGPLimits=$onNGPLimits, onNGPLimitsExceededError=$onNGPLimitsExceededError)"
        }
    }

    /**
     * Fields of "... on NGPLimitsExceededError": a nullable LimitsExceededReason and the nullable
     * message wrapper. Equality requires both to match, with null matching only null.
     */
    class OnNGPLimitsExceededError(private val reason: LimitsExceededReason?, private val localizedString: LocalizedString?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPLimitsExceededError) {
                return false
            }
            val that: OnNGPLimitsExceededError = other as OnNGPLimitsExceededError
            if (reason != that.reason) {
                return false
            }
            if (localizedString != that.localizedString) {
                return false
            }
            return true
        }

        fun getLocalizedString(): LocalizedString? {
            return localizedString
        }

        fun getReason(): LimitsExceededReason? {
            return reason
        }

        override fun hashCode(): Int {
            var result: Int = 0
            result *= 31
            result += (if (reason != null) reason.hashCode() else 0)
            result *= 31
            result += (if (localizedString != null) localizedString.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPLimitsExceededError(reason=$reason, localizedString=$localizedString)"
        }
    }

    /**
     * Wrapper for the localizedString { value } selection under the limits-exceeded fragment, with
     * a nullable value. It is a separate class from LocalizedString1, and equals checks the class
     * first, so an instance of one never equals an instance of the other even with the same text.
     */
    class LocalizedString(private val value: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LocalizedString) {
                return false
            }
            val that: LocalizedString = other as LocalizedString
            if (value != that.value) {
                return false
            }
            return true
        }

        fun getValue(): String? {
            return value
        }

        override fun hashCode(): Int {
            return (if (value != null) value.hashCode() else 0)
        }

        override fun toString(): String {
            return "LocalizedString(value=$value)"
        }
    }

    /**
     * Holds the token from renewedAccessToken { token }. token itself is non-null, but the wrapper
     * is nullable in OnNGPAccess, so an absent token shows as a null wrapper, not as a null string
     * inside it.
     */
    class RenewedAccessToken(private val token: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RenewedAccessToken) {
                return false
            }
            val that: RenewedAccessToken = other as RenewedAccessToken
            if (token != that.token) {
                return false
            }
            return true
        }

        fun getToken(): String {
            return token
        }

        override fun hashCode(): Int {
            return token.hashCode()
        }

        override fun toString(): String {
            return "RenewedAccessToken(token=$token)"
        }
    }

    /**
     * Fields of "... on NGPEnforcement_Warning", which selects only enforcementId. It repeats the
     * id that ActiveEnforcement already keeps at the interface level.
     */
    class OnNGPEnforcement_Warning(private val enforcementId: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPEnforcement_Warning) {
                return false
            }
            val that: OnNGPEnforcement_Warning = other as OnNGPEnforcement_Warning
            if (enforcementId != that.enforcementId) {
                return false
            }
            return true
        }

        fun getEnforcementId(): String {
            return enforcementId
        }

        override fun hashCode(): Int {
            return enforcementId.hashCode()
        }

        override fun toString(): String {
            return "OnNGPEnforcement_Warning(enforcementId=$enforcementId)"
        }
    }

    /**
     * Fields of "... on NGPLimits": a non-null ngpToken read from the response. It is separate
     * from the ngpToken property that the mutation sends as a variable.
     */
    class OnNGPLimits(private val ngpToken: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPLimits) {
                return false
            }
            val that: OnNGPLimits = other as OnNGPLimits
            if (ngpToken != that.ngpToken) {
                return false
            }
            return true
        }

        fun getNgpToken(): String {
            return ngpToken
        }

        override fun hashCode(): Int {
            return ngpToken.hashCode()
        }

        override fun toString(): String {
            return "OnNGPLimits(ngpToken=$ngpToken)"
        }
    }

    /**
     * Wrapper for localizedString { value } under the access-denied fragment. It has the same
     * nullable value and the same value-based equals and hashCode as LocalizedString.
     */
    class LocalizedString1(private val value: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LocalizedString1) {
                return false
            }
            val that: LocalizedString1 = other as LocalizedString1
            if (value != that.value) {
                return false
            }
            return true
        }

        fun getValue(): String? {
            return value
        }

        override fun hashCode(): Int {
            return (if (value != null) value.hashCode() else 0)
        }

        override fun toString(): String {
            return "LocalizedString1(value=$value)"
        }
    }

    /**
     * Fields of "... on NGPEnforcement_Ban", which, like the warning class, carries only
     * enforcementId. A ban and a warning never compare equal, since equals checks the class.
     */
    class OnNGPEnforcement_Ban(private val enforcementId: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPEnforcement_Ban) {
                return false
            }
            val that: OnNGPEnforcement_Ban = other as OnNGPEnforcement_Ban
            if (enforcementId != that.enforcementId) {
                return false
            }
            return true
        }

        fun getEnforcementId(): String {
            return enforcementId
        }

        override fun hashCode(): Int {
            return enforcementId.hashCode()
        }

        override fun toString(): String {
            return "OnNGPEnforcement_Ban(enforcementId=$enforcementId)"
        }
    }

    /**
     * Fields of "... on NGPAccessDeniedError". action is non-null, so every denial carries an
     * NGPAccessDeniedErrorAction, while the message and player may be null. hashCode applies the
     * 961*a + 31*b + c pattern over action, localizedString and player.
     */
    class OnNGPAccessDeniedError(private val action: NGPAccessDeniedErrorAction, private val localizedString: LocalizedString1?, private val player: Player?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPAccessDeniedError) {
                return false
            }
            val that: OnNGPAccessDeniedError = other as OnNGPAccessDeniedError
            if (action != that.action) {
                return false
            }
            if (localizedString != that.localizedString) {
                return false
            }
            if (player != that.player) {
                return false
            }
            return true
        }

        fun getAction(): NGPAccessDeniedErrorAction {
            return action
        }

        fun getLocalizedString(): LocalizedString1? {
            return localizedString
        }

        fun getPlayer(): Player? {
            return player
        }

        override fun hashCode(): Int {
            var result: Int = 0
            result *= 31
            result += action.hashCode()
            result *= 31
            result += (if (localizedString != null) localizedString.hashCode() else 0)
            result *= 31
            result += (if (player != null) player.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString, player=$player)"
        }
    }

    /**
     * Fields of "... on NGPEnforcement_Suspension": enforcementId plus restrictedUntil.
     * restrictedUntil is typed Any, so its equality and hash come from whatever object the
     * response adapter places there.
     */
    class OnNGPEnforcement_Suspension(private val enforcementId: String, private val restrictedUntil: Any) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPEnforcement_Suspension) {
                return false
            }
            val that: OnNGPEnforcement_Suspension = other as OnNGPEnforcement_Suspension
            if (enforcementId != that.enforcementId) {
                return false
            }
            if (restrictedUntil != that.restrictedUntil) {
                return false
            }
            return true
        }

        fun getEnforcementId(): String {
            return enforcementId
        }

        fun getRestrictedUntil(): Any {
            return restrictedUntil
        }

        override fun hashCode(): Int {
            var result: Int = 0
            result *= 31
            result += enforcementId.hashCode()
            result *= 31
            // restrictedUntil is non-null, so its hashCode is called directly with no null branch.
            result += restrictedUntil.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnNGPEnforcement_Suspension(enforcementId=$enforcementId, restrictedUntil=$restrictedUntil)"
        }
    }

    /**
     * Wraps player { activeEnforcement }. A Player whose activeEnforcement is null and a null
     * Player in OnNGPAccessDeniedError are two different shapes that callers have to handle
     * separately.
     */
    class Player(private val activeEnforcement: ActiveEnforcement?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Player) {
                return false
            }
            val that: Player = other as Player
            if (activeEnforcement != that.activeEnforcement) {
                return false
            }
            return true
        }

        fun getActiveEnforcement(): ActiveEnforcement? {
            return activeEnforcement
        }

        override fun hashCode(): Int {
            return (if (activeEnforcement != null) activeEnforcement.hashCode() else 0)
        }

        override fun toString(): String {
            return "Player(activeEnforcement=$activeEnforcement)"
        }
    }

    /**
     * Polymorphic result of ngpCheckAccess. __typename names the concrete type, onNGPAccess holds
     * the NGPAccess fragment and onNGPAccessDeniedError holds the NGPAccessDeniedError fragment.
     * Both holders are nullable, so readers test which is non-null, and getTypename() still gives
     * the type name when neither is set.
     */
    class NgpCheckAccess(private val __typename: String, private val onNGPAccess: OnNGPAccess?, private val onNGPAccessDeniedError: OnNGPAccessDeniedError?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NgpCheckAccess) {
                return false
            }
            val that: NgpCheckAccess = other as NgpCheckAccess
            if (__typename != that.__typename) {
                return false
            }
            if (onNGPAccess != that.onNGPAccess) {
                return false
            }
            if (onNGPAccessDeniedError != that.onNGPAccessDeniedError) {
                return false
            }
            return true
        }

        fun getOnNGPAccess(): OnNGPAccess? {
            return onNGPAccess
        }

        fun getOnNGPAccessDeniedError(): OnNGPAccessDeniedError? {
            return onNGPAccessDeniedError
        }

        fun getTypename(): String {
            return __typename
        }

        override fun hashCode(): Int {
            var result: Int = 0
            result *= 31
            result += __typename.hashCode()
            result *= 31
            result += (if (onNGPAccess != null) onNGPAccess.hashCode() else 0)
            result *= 31
            result += (if (onNGPAccessDeniedError != null) onNGPAccessDeniedError.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "NgpCheckAccess(__typename=$__typename, onNGPAccess=$onNGPAccess, onNGPAccessDeniedError=$onNGPAccessDeniedError)"
        }
    }

    /**
     * Polymorphic activeEnforcement. The document selects __typename and enforcementId at the
     * interface level, so both are non-null here for any type, and the three nullable holders
     * carry the Ban, Suspension and Warning fragments. Because each fragment repeats
     * enforcementId, getEnforcementId() gives the id without checking which fragment is set.
     */
    class ActiveEnforcement(private val __typename: String, private val enforcementId: String, private val onNGPEnforcement_Ban: OnNGPEnforcement_Ban?, private val onNGPEnforcement_Suspension: OnNGPEnforcement_Suspension?, private val onNGPEnforcement_Warning: OnNGPEnforcement_Warning?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActiveEnforcement) {
                return false
            }
            val that: ActiveEnforcement = other as ActiveEnforcement
            if (__typename != that.__typename) {
                return false
            }
            if (enforcementId != that.enforcementId) {
                return false
            }
            if (onNGPEnforcement_Ban != that.onNGPEnforcement_Ban) {
                return false
            }
            if (onNGPEnforcement_Suspension != that.onNGPEnforcement_Suspension) {
                return false
            }
            if (onNGPEnforcement_Warning != that.onNGPEnforcement_Warning) {
                return false
            }
            return true
        }

        fun getEnforcementId(): String {
            return enforcementId
        }

        fun getOnNGPEnforcement_Ban(): OnNGPEnforcement_Ban? {
            return onNGPEnforcement_Ban
        }

        fun getOnNGPEnforcement_Suspension(): OnNGPEnforcement_Suspension? {
            return onNGPEnforcement_Suspension
        }

        fun getOnNGPEnforcement_Warning(): OnNGPEnforcement_Warning? {
            return onNGPEnforcement_Warning
        }

        fun getTypename(): String {
            return __typename
        }

        /**
         * Five fields are folded in, each after a multiply by 31. With hashes a to e the result is
         * 923521*a + 29791*b + 961*c + 31*d + e, wrapping on Int overflow, and each null holder
         * adds 0.
         */
        override fun hashCode(): Int {
            var result: Int = 0
            result *= 31
            result += __typename.hashCode()
            result *= 31
            result += enforcementId.hashCode()
            result *= 31
            result += (if (onNGPEnforcement_Ban != null) onNGPEnforcement_Ban.hashCode() else 0)
            result *= 31
            result += (if (onNGPEnforcement_Suspension != null) onNGPEnforcement_Suspension.hashCode() else 0)
            result *= 31
            result += (if (onNGPEnforcement_Warning != null) onNGPEnforcement_Warning.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "ActiveEnforcement(__typename=$__typename, enforcementId=$enforcementId, onNGPEnforcement_Ban=$onNGPEnforcement_Ban, onNGPEnforcement_Suspension=$onNGPEnforcement_Suspension, onNGPEnforcement_Warning=$onNGPEnforcement_Warning)"
        }
    }
}
