/*
 * A session for a test run, naming the test, run type, source reference, build, device, run ids
 * and scenario, along with tracking info. The start time that Session records when this object is
 * built is the base for any duration logged when the session ends.
 */
package com.netflix.cl.model.event.session.action.pft

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "pft.RunTest".
 */
class RunTest @JvmOverloads constructor(
    val testId: String? = null,
    val runType: RunType? = null,
    val sourceCode: SourceCodeReference? = null,
    val buildId: String? = null,
    val deviceId: String? = null,
    val pftRunId: String? = null,
    val pftDtaRunId: String? = null,
    val scenario: String? = null,
    val trackingInfo: TrackingInfo? = null
) : Session() {
    init {
        addContextType("pft.RunTest")
    }

    /**
     * runType has a single constant, so its key is either absent or "development". sourceCode
     * nests as an object when it is a Data, and each string id is left out when null.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "testId", testId)
        ExtCLUtils.addObjectToJson(json, "runType", runType)
        ExtCLUtils.addObjectToJson(json, "sourceCode", sourceCode)
        ExtCLUtils.addObjectToJson(json, "buildId", buildId)
        ExtCLUtils.addObjectToJson(json, "deviceId", deviceId)
        ExtCLUtils.addObjectToJson(json, "pftRunId", pftRunId)
        ExtCLUtils.addObjectToJson(json, "pftDtaRunId", pftDtaRunId)
        ExtCLUtils.addObjectToJson(json, "scenario", scenario)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
