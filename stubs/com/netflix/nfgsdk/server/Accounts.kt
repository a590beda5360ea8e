/*
 * The stand-in server's accounts and platform operations: accounts with their profiles (password
 * login, the account's refresh, profile switch, logout, the profile's game handle: its availability,
 * a suggestion and its creation), the SDK config that a device asks for, a player's in-game
 * (experimentation) config for the game's context, the gaming websocket's access token and the
 * synthetic test allocation of each install.
 */
package com.netflix.nfgsdk.server

import org.json.JSONArray
import org.json.JSONObject

/** A profile of a stored account. */
class StoredProfile(
    val guid: String,
    val name: String,
    val isKids: Boolean = false,
    val pin: String? = null,
    var handle: String? = null,
    val handleRequired: Boolean = false,
    val language: String = "en",
)

/**
 * Stores an account that signs in with [email] and [password], its first profile the owner's;
 * returns the account's owner guid.
 */
fun StandInServer.addAccount(email: String, password: String, vararg profiles: StoredProfile,
    membershipStatus: String = "CURRENT_MEMBER"): String {
    val ownerGuid = "account-" + (table("accounts").size + 1)
    table("accounts")[ownerGuid] = JSONObject().put("ownerGuid", ownerGuid).put("password", password)
        .put("membershipStatus", membershipStatus)
    table("accountProfiles")[ownerGuid] = profiles.toList()
    table("logins")[email] = ownerGuid
    return ownerGuid
}

/** The sessions that logged out, by device. */
fun StandInServer.loggedOut(esn: String): Boolean = table("logouts").containsKey(esn)

/** Sets the SDK config that devices are answered (the NgpSdkConfig object). */
fun StandInServer.setSdkConfig(config: JSONObject) {
    table("sdkConfig")["config"] = config
}

/** Sets a player's in-game config: what the server answers that player, the game's context laid over it. */
fun StandInServer.setInGameConfig(playerId: String, config: JSONObject) {
    table("inGameConfigs")[playerId] = config
}

/** The trial status (NONE, ACTIVE or ENDED) that devices are answered for the game they run. */
fun StandInServer.setGameTrialStatus(status: String) {
    table("sdkConfig")["gameTrialStatus"] = status
}

/** The test cells that installs are allocated to, by test id: each install gets one of [cells]. */
fun StandInServer.addSyntheticTest(testId: Int, cells: Int) {
    table("syntheticTests")[testId.toString()] = cells
}

@Suppress("UNCHECKED_CAST")
private fun StandInServer.profilesOf(account: JSONObject): List<StoredProfile> =
    table("accountProfiles")[account.getString("ownerGuid")] as List<StoredProfile>

private fun StandInServer.accountOf(call: GraphQlCall): JSONObject =
    table("accounts")[call.requireUser().getString("account")] as JSONObject? ?: throw GraphQlError("No account")

/** The account as the accountFields fragment selects it. */
private fun StandInServer.accountFields(account: JSONObject): JSONObject {
    val profiles = profilesOf(account)
    return JSONObject().put("__typename", "Account").put("ownerGuid", account.getString("ownerGuid"))
        .put("isNonMember", account.getString("membershipStatus") == "NON_REGISTERED_MEMBER")
        .put("membershipStatus", account.getString("membershipStatus"))
        .put("profiles", JSONArray(profiles.mapIndexed { index, profile ->
            JSONObject().put("__typename", "Profile").put("guid", profile.guid).put("userId", profile.guid)
                .put("name", profile.name).put("isAccountOwner", index == 0).put("isKids", profile.isKids)
                .put("isPinLocked", profile.pin != null).put("primaryLanguage", profile.language)
                .put("icon", JSONObject.NULL)
                .put("publicIdentity", JSONObject().put("handle", JSONObject().put("fullHandle", profile.handle ?: JSONObject.NULL)))
                .put("publicIdentityConfiguration", JSONObject().put("__typename", "UPIConfiguration")
                    .put("handleConfiguration", JSONObject().put("__typename", "UPIHandleConfiguration")
                        .put("handleMinLength", 3).put("handleMaxLength", 16).put("handlePattern", "^[A-Za-z0-9]{3,16}$")
                        .put("isHandleRequired", profile.handleRequired)))
                .put("ngpPlayer", JSONObject().put("preferredLanguageForGame", profile.language)
                    .put("defaultLanguageForGame", profile.language))
        }))
}

fun StandInServer.serveAccounts() {
    handle("NgpLogin") { call ->
        val credentials = call.variables.getJSONObject("credentials")
        val ownerGuid = table("logins")[credentials.getString("userLoginId")] as String?
        val account = ownerGuid?.let { table("accounts")[it] as JSONObject }
        signupRequired(credentials.getString("userLoginId"))?.let { return@handle JSONObject().put("ngpLogin", it) }
        val login = when {
            account == null -> failure("INCORRECT_USER_LOGIN_ID", "No account for this email")
            account.getString("password") != credentials.optString("password") -> failure("INCORRECT_PASSWORD", "Incorrect password")
            else -> {
                call.signedInUser = JSONObject().put("account", ownerGuid).put("id", profilesOf(account).first().guid)
                JSONObject().put("__typename", "LoginSuccess").put("account", accountFields(account))
            }
        }
        JSONObject().put("ngpLogin", login)
    }
    handle("RefreshAccount") { call ->
        JSONObject().put("account", accountFields(accountOf(call)))
    }
    handle("ProfileSwitch") { call ->
        val account = accountOf(call)
        val profile = profilesOf(account).firstOrNull { it.guid == call.variables.getString("profileGuid") }
        val pin = call.variables.optString("profileAccessPin").takeUnless { call.variables.isNull("profileAccessPin") }
        val switch = when {
            profile == null -> JSONObject().put("__typename", "NGPProfileSwitchFailure").put("reason", "PROFILE_DELETED")
                .put("localizedString", JSONObject.NULL)
            profile.pin != null && pin == null -> JSONObject().put("__typename", "NGPProfileSwitchFailure")
                .put("reason", "PROFILE_ACCESS_PIN_NOT_SUPPLIED").put("localizedString", JSONObject.NULL)
            profile.pin != null && pin != profile.pin -> JSONObject().put("__typename", "NGPProfileSwitchFailure")
                .put("reason", "PROFILE_ACCESS_PIN_INCORRECT").put("localizedString", JSONObject.NULL)
            else -> {
                call.signedInUser = JSONObject().put("account", account.getString("ownerGuid")).put("id", profile.guid)
                JSONObject().put("__typename", "NGPProfileSwitchSuccess")
                    .put("accessToken", JSONObject().put("token", "access-${profile.guid}-${call.esn}"))
                    .put("ngpProfile", JSONObject().put("id", "gamer-${profile.guid}"))
                    .put("ngpAuthenticatedUser", JSONObject().put("id", profile.guid))
            }
        }
        JSONObject().put("ngpProfileSwitch", switch)
    }
    handle("upiHandleAvailability") { call ->
        val handle = call.variables.getString("handle")
        JSONObject().put("upiHandleAvailability", if (handleTaken(handle)) handleUnavailable() else
            JSONObject().put("__typename", "UPIHandleAvailable").put("localizedDescription", localized("$handle is available")))
    }
    handle("upiSuggestHandle") { call ->
        val name = profileOf(call).name.lowercase().filter { it.isLetterOrDigit() }
        val handle = generateSequence(1) { it + 1 }.map { "$name$it" }.first { !handleTaken(it) }
        JSONObject().put("ngpPlayer_suggestHandle", JSONObject().put("__typename", "NGPPlayer_SuggestedHandle")
            .put("handle", handle).put("nextAvailableAfterMillis", 0))
    }
    handle("upiSetHandle") { call ->
        val handle = call.variables.getString("handle")
        JSONObject().put("upiSetHandle", if (handleTaken(handle)) handleUnavailable() else {
            profileOf(call).handle = handle
            JSONObject().put("__typename", "UPISetHandleSuccess").put("handle", JSONObject().put("__typename", "UPIHandle").put("fullHandle", handle))
        })
    }
    handle("NgpLogout") { call ->
        table("logouts")[call.esn] = call.user ?: JSONObject()
        JSONObject().put("ngpLogout", JSONObject().put("__typename", "NGPLogoutSuccess").put("message", "Logged out"))
    }
    handle("NgpSdkConfig") { call ->
        table("sdkConfigParams")[call.esn] = call.variables.opt("params") ?: JSONObject.NULL
        JSONObject().put("ngpSdkConfig", table("sdkConfig")["config"] as JSONObject? ?: JSONObject())
    }
    handle("NgpInGameConfig") { call ->
        val config = JSONObject((table("inGameConfigs")[call.requireUser().getString("id")] as JSONObject? ?: JSONObject()).toString())
        val pairs = call.variables.optJSONArray("params") ?: JSONArray()
        (0 until pairs.length()).map { pairs.getJSONObject(it) }.forEach { config.put(it.getString("key"), it.getString("value")) }
        JSONObject().put("ngpInGameConfig", JSONObject().put("overriddenInGameConfig", config))
    }
    handle("NgpCurrentPlatformGame") { _ ->
        JSONObject().put("ngpCurrentPlatformGame", JSONObject().put("ngpReleaseStatus", "RELEASED").put("ngpGameSunset", JSONObject.NULL)
            .put("ngpSignupConfig", JSONObject().put("gameTrialStatus", table("sdkConfig")["gameTrialStatus"] ?: "NONE"))
            .put("game", JSONObject.NULL))
    }
    handle("WebsocketAccessToken") { call ->
        val passport = call.variables.getString("mslMasterTokenCbor")
        val outcome = if (sessionOfPassport(passport) == null) {
            JSONObject().put("__typename", "NGPCreateGamingWebSocketAccessTokenFailure").put("reason", "PASSPORT_INVALID")
        } else {
            val (token, nonce) = issueWebsocketToken(passport)
            JSONObject().put("__typename", "NGPCreateGamingWebSocketAccessTokenSuccess")
                .put("gamingWebSocketAccessToken", token).put("nonceB64", nonce)
        }
        JSONObject().put("ngpCreateGamingWebSocketAccessToken", outcome)
    }
    handle("AllocateSyntheticTests") { call ->
        val install = call.variables.getJSONObject("appData")
        table("syntheticAllocationRequests")[call.esn] = install
        // Each install keeps its cell in each test: the cell follows from the device and the test.
        JSONObject().put("allocateSyntheticTests", JSONArray(table("syntheticTests").map { (testId, cells) ->
            JSONObject().put("testId", testId.toInt()).put("cell", 1 + Math.floorMod((call.esn + testId).hashCode(), cells as Int))
        }))
    }
}

/** The signed-in profile of the caller. */
private fun StandInServer.profileOf(call: GraphQlCall): StoredProfile =
    profilesOf(accountOf(call)).firstOrNull { it.guid == call.requireUser().getString("id") } ?: throw GraphQlError("No profile")

@Suppress("UNCHECKED_CAST")
private fun StandInServer.handleTaken(handle: String): Boolean =
    table("accountProfiles").values.any { profiles -> (profiles as List<StoredProfile>).any { it.handle.equals(handle, ignoreCase = true) } }

private fun handleUnavailable() = JSONObject().put("__typename", "UPIHandleUnavailableError").put("alert", JSONObject.NULL)

private fun failure(cause: String, message: String) =
    JSONObject().put("__typename", "LoginFailure").put("cause", cause).put("message", JSONObject().put("value", message))
