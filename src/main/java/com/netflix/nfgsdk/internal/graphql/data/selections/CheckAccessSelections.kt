package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.type.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.CheckAccessResult
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.Enforcement
import com.netflix.nfgsdk.internal.graphql.data.type.EpochTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsResult
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.Player

object CheckAccessSelections {

    // ============ 基础字段（用于 u_2 的选择集合） ============
    private val tokenFields = listOf(o_2.a_2("token", q_2.b(GraphQLString.type)).c())
    private val ngpTokenFields = listOf(o_2.a_2("ngpToken", q_2.b(GraphQLString.type)).c())
    private val valueFields = listOf(o_2.a_2("value", GraphQLString.type).c())

    // ============ 用于 u_2 的选择集合 ============
    private val reasonFields = listOf(
        o_2.a_2("reason", LimitsExceededReason.type).c(),
        o_2.a_2("localizedString", LocalizedString.type)
            .d(valueFields)
            .c(),
    )
    /**
     * __typename comes first so the concrete type can be told apart. NGPLimits selects ngpToken,
     * and NGPLimitsExceededError selects the reason with its localized text.
     */
    private val limitsFields = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type)).c(),
        p_2
            .a_2("NGPLimits", listOf("NGPLimits"))
            .b(ngpTokenFields).a(),
        p_2
            .a_2("NGPLimitsExceededError", listOf("NGPLimitsExceededError"))
            .b(reasonFields).a(),
    )

    // ============ 透传字段（用于 p_2.a_2(...).b(...)） ============
    private val tokenRefreshFields = listOf(
        o_2.a_2("ngpTokenExpirationEpoch", EpochTime.type).c(),
        o_2.a_2("renewedAccessToken", AccessToken.type).d(tokenFields).c(),
        o_2.a_2("limits", q_2.b(LimitsResult.type)).d(limitsFields).c(),
    )

    // ============ 对匹配后的类型的字段进行声明 ============
    private val valueOnlyFields = listOf(
        o_2.a_2("value", GraphQLString.type).c(),
    )
    private val enforcementIdFields = listOf(
        o_2.a_2("enforcementId", q_2.b(GraphQLID.type)).c(),
    )
    private val restrictionFields = listOf(
        o_2.a_2("enforcementId", q_2.b(GraphQLID.type)).c(),
        o_2.a_2("restrictedUntil", q_2.b(DateTime.type)).c(),
    )
    private val warningEnforcementFields = listOf(
        o_2.a_2("enforcementId", q_2.b(GraphQLID.type)).c(),
    )
    /**
     * enforcementId is selected both at this level and inside every type branch. Only
     * NGPEnforcement_Suspension adds restrictedUntil.
     */
    private val enforcementFields = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type)).c(),
        o_2.a_2("enforcementId", q_2.b(GraphQLID.type)).c(),
        p_2
            .a_2("NGPEnforcement_Ban", listOf("NGPEnforcement_Ban"))
            .b(enforcementIdFields).a(),
        p_2
            .a_2("NGPEnforcement_Suspension", listOf("NGPEnforcement_Suspension"))
            .b(restrictionFields).a(),
        p_2
            .a_2("NGPEnforcement_Warning", listOf("NGPEnforcement_Warning"))
            .b(warningEnforcementFields).a(),
    )

    private val activeEnforcementFields = listOf(
        o_2.a_2("activeEnforcement", Enforcement.type).d(enforcementFields).c(),
    )

    /**
     * The denied branch reports the action and its localized text, and also the player's active
     * enforcement.
     */
    private val actionFields = listOf(
        o_2.a_2("action", q_2.b(AccessDeniedAction.type)).c(),
        o_2.a_2("localizedString", LocalizedString.type)
            .d(valueOnlyFields)
            .c(),
        o_2.a_2("player", Player.type).d(activeEnforcementFields).c(),
    )
    /**
     * NGPAccess selects the ngpToken expiry epoch, the renewed access token and the non-null
     * limits result. NGPAccessDeniedError selects the action fields instead.
     */
    private val accessFields = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type)).c(),
        p_2
            .a_2("NGPAccess", listOf("NGPAccess"))
            .b(tokenRefreshFields).a(),
        p_2
            .a_2("NGPAccessDeniedError", listOf("NGPAccessDeniedError"))
            .b(actionFields).a(),
    )

    /**
     * Each of the three arguments refers to a value with its own name: gameplaySessionId,
     * gamerAccessToken and ngpToken.
     */
    private val checkAccessFields = listOf(
        o_2.a_2("ngpCheckAccess", CheckAccessResult.type)
            .b(
                listOf(
                    n_2.a_2(Mutation.checkAccessGameplaySessionId)
                        .b(w_2("gameplaySessionId"))
                        .a(),
                    n_2.a_2(Mutation.checkAccessGamerAccessToken)
                        .b(w_2("gamerAccessToken"))
                        .a(),
                    n_2.a_2(Mutation.checkAccessNgpToken)
                        .b(w_2("ngpToken"))
                        .a(),
                ),
            )
            .d(accessFields)
            .c(),
    )

    /**
     * root hands back the same list each time; nothing is rebuilt per call.
     */
    @JvmStatic
    @get:JvmName("root")
    val root: List<u_2>
        get() = checkAccessFields
}
