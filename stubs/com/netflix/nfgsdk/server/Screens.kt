/*
 * The stand-in server's answers for the SDK's screens: the auto-login token that signs the account
 * page in, and the signup flow of the sign-in hub (the registration form, a login that the server
 * answers with a signup step, the copy-link step of a registered guest who upgrades).
 */
package com.netflix.nfgsdk.server

import org.json.JSONArray
import org.json.JSONObject

/** A localized string as the locValue fragment selects it. */
fun localized(text: String): JSONObject = JSONObject().put("__typename", "LocalizedString").put("value", text)

/** The signup step that tells the player an account was found for them. */
fun returningAccountStep(title: String, description: String): JSONObject =
    JSONObject().put("__typename", "NGPSignupReturningAccountMode").put("title", localized(title))
        .put("description", JSONObject().put("__typename", "LocalizedFormattedString").put("value", description))
        .put("continue", JSONObject().put("label", localized("Continue")))

/** The signup step that asks the player to confirm the trial's terms. */
fun confirmTrialStep(title: String, accept: String): JSONObject =
    JSONObject().put("__typename", "NGPSignupAccountConfirmMode").put("title", localized(title))
        .put("description", JSONObject.NULL).put("disclaimer", JSONObject.NULL).put("primaryConsent", JSONObject.NULL)
        .put("consents", JSONArray()).put("termsOfUseURL", JSONObject.NULL).put("privacyStatementURL", JSONObject.NULL)
        .put("footerLines", JSONArray()).put("accept", JSONObject().put("label", localized(accept)))

/** The signup step with the registration form. */
fun registrationStep(title: String, description: String): JSONObject =
    JSONObject().put("__typename", "NGPSignupRegistrationMode").put("title", localized(title))
        .put("description", localized(description)).put("email", JSONObject.NULL).put("password", JSONObject.NULL)
        .put("consents", JSONArray()).put("submit", JSONObject().put("label", localized("Submit")))
        .put("privacyStatementURL", JSONObject.NULL).put("footerLines", JSONArray())

/** The signup step that hands the player a link to finish signing up on the web. */
fun copyLinkStep(title: String, copyLink: String): JSONObject =
    JSONObject().put("__typename", "NGPSignupCopyLinkMode").put("title", localized(title))
        .put("description", JSONObject.NULL).put("planFeatures", JSONArray()).put("copyLinkInstruction", JSONObject.NULL)
        .put("copyLink", localized(copyLink)).put("deferCopyLink", JSONObject.NULL).put("signOut", JSONObject.NULL)

/** The step that a registered guest who upgrades to a membership is answered. */
fun StandInServer.storeUpgradeStep(step: JSONObject) {
    table("registration")["upgrade"] = step
}

/**
 * A signup flow that a login with [email] starts: the login is answered with its [step].
 */
fun StandInServer.storeSignup(email: String, step: JSONObject) {
    table("signups")[email] = step
}

/** The step that a player who goes on with the account found for them is answered. */
fun StandInServer.storeReturningAccountNext(step: JSONObject) {
    table("registration")["returning"] = step
}

/** The registration form that the server hands a new player. */
fun StandInServer.storeRegistration(step: JSONObject) {
    table("registration")["step"] = step
}

private fun flowState(flowKey: String, step: JSONObject): JSONObject =
    JSONObject().put("__typename", "NGPSignupFlowState").put("flowKey", flowKey).put("mode", step).put("error", JSONObject.NULL)

/** The answer to a login with [email] when a signup flow is stored for it, else null. */
fun StandInServer.signupRequired(email: String): JSONObject? {
    val step = table("signups")[email] as JSONObject? ?: return null
    return JSONObject().put("__typename", "NGPSignupRequired").put("flowState", flowState("signup:$email", step))
}

fun StandInServer.serveScreens() {
    handle("createAutoLoginToken") { call ->
        val token = "autologin-${call.requireUser().getString("id")}-${table("autoLoginTokens").size + 1}"
        table("autoLoginTokens")[token] = call.requireUser().getString("id")
        JSONObject().put("createAutoLoginToken", token)
    }
    handle("NgpRegistrationConfiguration") { _ ->
        val step = table("registration")["step"] as JSONObject? ?: throw GraphQlError("No registration")
        JSONObject().put("ngpSignupInit", flowState("registration", step))
    }
    handle("NgpSignupReturningAccountContinue") { call ->
        val step = table("registration")["returning"] as JSONObject? ?: throw GraphQlError("No account found")
        JSONObject().put("ngpSignupReturningAccountContinue", flowState(call.variables.getString("flowKey"), step))
    }
    handle("NgpSignupRegisteredGuest2Member") { _ ->
        val step = table("registration")["upgrade"] as JSONObject? ?: throw GraphQlError("No upgrade")
        JSONObject().put("ngpRegisteredGuestToCurrentMember", flowState("upgrade", step))
    }
}
