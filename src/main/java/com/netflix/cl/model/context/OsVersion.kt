/*
 * An Exclusive context that holds osVersion. Logger.addContext replaces an older OsVersion, so
 * each batch carries at most one.
 */
package com.netflix.cl.model.context

import com.netflix.cl.model.Exclusive
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "OsVersion".
 */
class OsVersion @JvmOverloads constructor(
    val osVersion: String? = null
) : CLContext(), Exclusive {
    init {
        addContextType("OsVersion")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "osVersion", osVersion)
    }
}
