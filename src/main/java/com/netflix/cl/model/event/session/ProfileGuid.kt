/*
 * A session that carries only a profile GUID string, written after Session's id and time fields
 * and left out when null.
 */
package com.netflix.cl.model.event.session

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "ProfileGuid".
 */
class ProfileGuid @JvmOverloads constructor(
    val profileGuid: String? = null
) : Session() {
    init {
        addContextType("ProfileGuid")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "profileGuid", profileGuid)
    }
}
