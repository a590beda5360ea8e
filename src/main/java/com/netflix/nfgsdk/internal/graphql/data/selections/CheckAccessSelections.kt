/*
 * Builds the compiled Apollo selection set for the ngpCheckAccess field. Its three arguments come
 * from Mutation and are bound to the operation variables gameplaySessionId, gamerAccessToken and
 * ngpToken. Leaf lists are declared first and nested into their parents, because object properties
 * initialize top to bottom and a parent that referenced a later list would capture null. The
 * outcome is split by __typename: NGPAccess yields token expiry, a renewed token and limits, while
 * NGPAccessDeniedError yields an action, a localized message and the player's active enforcement.
 * Only root is exposed, and it returns the same list on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCheckAccessOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueue1
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLFloat
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.type.ByteArrayPool1
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.Player

object CheckAccessSelections {

    // ============ 基础字段（用于 CompiledSelection 的选择集合） ============
    private val tokenFields = listOf(CompiledField.Builder("token", GraphQLString.type.notNull()).build())
    /**
     * Selected only under the NGPLimits fragment of limits.
     */
    private val ngpTokenFields = listOf(CompiledField.Builder("ngpToken", GraphQLString.type.notNull()).build())
    /**
     * Nullable value read by localizedString in reasonFields; actionFields uses its own identical
     * valueOnlyFields list, so editing one does not change the other.
     */
    private val valueFields = listOf(CompiledField.Builder("value", GraphQLString.type).build())

    // ============ 用于 CompiledSelection 的选择集合 ============
    private val reasonFields = listOf(
        CompiledField.Builder("reason", LimitsExceededReason.type).build(),
        CompiledField.Builder("localizedString", LocalizedString.type)
            .selections(valueFields)
            .build(),
    )
    /**
     * Limits branch on __typename: an NGPLimits object contributes ngpToken, and an
     * NGPLimitsExceededError contributes its reason and localized string. Any other type
     * contributes only __typename.
     */
    private val limitsFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment
            .Builder("NGPLimits", listOf("NGPLimits"))
            .selections(ngpTokenFields).build(),
        CompiledFragment
            .Builder("NGPLimitsExceededError", listOf("NGPLimitsExceededError"))
            .selections(reasonFields).build(),
    )

    // ============ 透传字段（用于 CompiledFragment.Builder(...).selections(...)） ============
    private val tokenRefreshFields = listOf(
        CompiledField.Builder("ngpTokenExpirationEpoch", GraphQLFloat.type).build(),
        CompiledField.Builder("renewedAccessToken", NGPAccessToken.type()).selections(tokenFields).build(),
        CompiledField.Builder("limits", ByteArrayPool1.type.notNull()).selections(limitsFields).build(),
    )

    // ============ 对匹配后的类型的字段进行声明 ============
    private val valueOnlyFields = listOf(
        CompiledField.Builder("value", GraphQLString.type).build(),
    )
    /**
     * enforcementIdFields and warningEnforcementFields hold the same single field, but Ban and
     * Warning each get their own list, so changing one leaves the other fragment untouched.
     */
    private val enforcementIdFields = listOf(
        CompiledField.Builder("enforcementId", GraphQLID.type.notNull()).build(),
    )
    /**
     * Suspension is the only enforcement branch that also reads restrictedUntil.
     */
    private val restrictionFields = listOf(
        CompiledField.Builder("enforcementId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("restrictedUntil", DateTime.type.notNull()).build(),
    )
    private val warningEnforcementFields = listOf(
        CompiledField.Builder("enforcementId", GraphQLID.type.notNull()).build(),
    )
    /**
     * enforcementId is selected both directly and inside each fragment, so it is requested for any
     * enforcement type, including one that matches none of the three fragments.
     */
    private val enforcementFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("enforcementId", GraphQLID.type.notNull()).build(),
        CompiledFragment
            .Builder("NGPEnforcement_Ban", listOf("NGPEnforcement_Ban"))
            .selections(enforcementIdFields).build(),
        CompiledFragment
            .Builder("NGPEnforcement_Suspension", listOf("NGPEnforcement_Suspension"))
            .selections(restrictionFields).build(),
        CompiledFragment
            .Builder("NGPEnforcement_Warning", listOf("NGPEnforcement_Warning"))
            .selections(warningEnforcementFields).build(),
    )

    /**
     * Wraps the enforcement selection so that it hangs under player in actionFields.
     */
    private val activeEnforcementFields = listOf(
        CompiledField.Builder("activeEnforcement", RequestQueue1.definition).selections(enforcementFields).build(),
    )

    private val actionFields = listOf(
        CompiledField.Builder("action", NGPAccessDeniedErrorAction.type().notNull()).build(),
        CompiledField.Builder("localizedString", LocalizedString.type)
            .selections(valueOnlyFields)
            .build(),
        CompiledField.Builder("player", Player.type).selections(activeEnforcementFields).build(),
    )
    /**
     * Top level of the ngpCheckAccess result: NGPAccess gets the token refresh fields and
     * NGPAccessDeniedError gets the action fields.
     */
    private val accessFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment
            .Builder("NGPAccess", listOf("NGPAccess"))
            .selections(tokenRefreshFields).build(),
        CompiledFragment
            .Builder("NGPAccessDeniedError", listOf("NGPAccessDeniedError"))
            .selections(actionFields).build(),
    )

    /**
     * Arguments are bound to variables rather than literals, so their values are supplied from the
     * operation's variables when it executes.
     */
    private val checkAccessFields = listOf(
        CompiledField.Builder("ngpCheckAccess", NGPCheckAccessOutcome.getType())
            .arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.gameplaySessionIdArg)
                        .value(CompiledVariable("gameplaySessionId"))
                        .build(),
                    CompiledArgument.Builder(Mutation.gamerAccessTokenArg)
                        .value(CompiledVariable("gamerAccessToken"))
                        .build(),
                    CompiledArgument.Builder(Mutation.ngpPlayTokenArg)
                        .value(CompiledVariable("ngpToken"))
                        .build(),
                ),
            )
            .selections(accessFields)
            .build(),
    )

    /**
     * The JvmName keeps the Java-facing getter named root instead of getRoot.
     */
    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection>
        get() = checkAccessFields
}
