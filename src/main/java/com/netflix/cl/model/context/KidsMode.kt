/*
 * Carries no fields. Its presence among Logger's contexts is the whole signal, and adding it twice
 * keeps only one.
 */
package com.netflix.cl.model.context

import com.netflix.cl.model.Exclusive
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "KidsMode".
 */
class KidsMode() : CLContext(), Exclusive {
    init {
        addContextType("KidsMode")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
    }
}
