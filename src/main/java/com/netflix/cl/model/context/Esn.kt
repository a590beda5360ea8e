/*
 * Exclusive, so only the latest Esn added to Logger stays current. Its JSON is the type array plus
 * esn.
 */
package com.netflix.cl.model.context

import com.netflix.cl.model.Exclusive
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "Esn".
 */
class Esn @JvmOverloads constructor(
    val esn: String? = null
) : CLContext(), Exclusive {
    init {
        addContextType("Esn")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "esn", esn)
    }
}
