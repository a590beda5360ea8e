/*
 * Declares, as companion-object constants, the Apollo argument definitions for fields of the
 * GraphQL Mutation root, plus the ObjectType of that root itself. Each definition is built from a
 * name alone, so properties that share a name string, such as the seventeen "input" entries, are
 * separate objects that look the same. The numbered suffixes keep the Kotlin property names
 * distinct, so callers must select a definition by its property name, not by the argument string.
 * No value here changes after it is built: each is created once, when the companion is
 * initialized, and then shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Argument definitions of the mutation fields and the GraphQL type of the Mutation root.
 */
public class Mutation {
  public companion object {
    /**
     * Like every definition in this companion, this argument sets no type, default value or other
     * builder option, only its name.
     */
    public val handleArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("handle").build()

    public val registerArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("register").build()

    public val revokeArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("revoke").build()

    /**
     * dataArg, dataArg2 and dataArg3 all carry the name "data" but are distinct instances.
     * Swapping one for another keeps the argument name while changing which object a caller holds.
     */
    public val dataArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

    public val dataArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

    public val dataArg3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

    public val inputArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val contextInputArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("contextInput").build()

    public val preferredLanguageArg: CompiledArgumentDefinition =
    		CompiledArgumentDefinition.Builder("preferredLanguage").build()

    public val inputArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Private, unlike the public inputs around it. Only code inside Mutation can reach it, so
     * outside code cannot refer to Mutation.inputArg3.
     */
    private val inputArg3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg6: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg7: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg8: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Also private, under the same visibility rule as inputArg3.
     */
    private val inputArg9: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg10: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg11: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg12: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg13: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val credentialsArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("credentials").build()

    public val recaptchaResultArg: CompiledArgumentDefinition =
    		CompiledArgumentDefinition.Builder("recaptchaResult").build()

    public val optionsArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    public val flowKeyArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    public val fieldsArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

    /**
     * isTrialOnlyArg and isTrialOnlyArg2 share the name "isTrialOnly". The options, flowKey and
     * fields groups in this block likewise repeat one name across numbered properties: options has
     * four entries, flowKey five and fields three.
     */
    public val isTrialOnlyArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("isTrialOnly").build()

    public val optionsArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    public val flowKeyArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    public val fieldsArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

    public val flowKeyArg3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    public val fieldsArg3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

    public val flowKeyArg4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    public val isTrialOnlyArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("isTrialOnly").build()

    public val flowKeyArg5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    public val optionsArg3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    public val optionsArg4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    public val ngpPlayTokenArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ngpPlayToken").build()

    public val gamerAccessTokenArg: CompiledArgumentDefinition =
    		CompiledArgumentDefinition.Builder("gamerAccessToken").build()

    public val gameplaySessionIdArg: CompiledArgumentDefinition =
    		CompiledArgumentDefinition.Builder("gameplaySessionId").build()

    public val payloadArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("payload").build()

    public val targetProfileGuidArg: CompiledArgumentDefinition =
    		CompiledArgumentDefinition.Builder("targetProfileGuid").build()

    public val profileAccessPinArg: CompiledArgumentDefinition =
    		CompiledArgumentDefinition.Builder("profileAccessPin").build()

    /**
     * This entry has the same argument name as gameplaySessionIdArg but is a separate instance, so
     * the two are told apart only by their property names.
     */
    public val gameplaySessionIdArg2: CompiledArgumentDefinition =
    		CompiledArgumentDefinition.Builder("gameplaySessionId").build()

    public val ssoTokenArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ssoToken").build()

    /**
     * This is a second "ssoToken" definition, separate from ssoTokenArg, built the same way and
     * equal to it in name only.
     */
    public val ssoTokenArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ssoToken").build()

    public val scopeArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("scope").build()

    public val mslMasterTokenB64Arg: CompiledArgumentDefinition =
    		CompiledArgumentDefinition.Builder("mslMasterTokenB64").build()

    public val requestArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("request").build()

    /**
     * inputArg14 through inputArg17 continue the "input" series. Adding another input argument
     * needs a new unused suffix, because a repeated property name would not compile.
     */
    public val inputArg14: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg15: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val prefetchArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("prefetch").build()

    public val inputArg16: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val inputArg17: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * The root type is built without calling interfaces(), unlike the section treatment type,
     * which passes a list of interfaces. The argument definitions above are separate values and
     * are not attached to this type here.
     */
    public val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
