/*
 * Package name and version as strings; it is Exclusive, so Logger keeps only one at a time.
 */
package com.netflix.cl.model.context.game.mobile

import com.netflix.cl.model.Exclusive
import com.netflix.cl.model.context.CLContext
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "game.mobile.AndroidWebViewPackageInfo".
 */
class AndroidWebViewPackageInfo @JvmOverloads constructor(
    val packageName: String? = null,
    val version: String? = null
) : CLContext(), Exclusive {
    init {
        // The JSON type uses this prefixed string, not the class's simple name, e.g. type
        // ["game.mobile.AndroidWebViewPackageInfo"].
        addContextType("game.mobile.AndroidWebViewPackageInfo")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "packageName", packageName)
        ExtCLUtils.addObjectToJson(json, "version", version)
    }
}
