/*
 * Profile fields are written under keys that match the property names, all through
 * addObjectToJson. No type name is added, so its JSON has no type key.
 */
package com.netflix.cl.model

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging data.
 */
class ProfileSettings @JvmOverloads constructor(
    val avatarUrl: String? = null,
    val profileName: String? = null,
    val handle: String? = null,
    val language: String? = null,
    val maturityLevel: String? = null,
    val kidsProfile: Boolean? = null,
    val isDefault: Boolean? = null,
    val pinEnabled: Boolean? = null
) : Data() {
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "avatarUrl", avatarUrl)
        ExtCLUtils.addObjectToJson(json, "profileName", profileName)
        ExtCLUtils.addObjectToJson(json, "handle", handle)
        ExtCLUtils.addObjectToJson(json, "language", language)
        ExtCLUtils.addObjectToJson(json, "maturityLevel", maturityLevel)
        ExtCLUtils.addObjectToJson(json, "kidsProfile", kidsProfile)
        ExtCLUtils.addObjectToJson(json, "isDefault", isDefault)
        ExtCLUtils.addObjectToJson(json, "pinEnabled", pinEnabled)
    }
}
