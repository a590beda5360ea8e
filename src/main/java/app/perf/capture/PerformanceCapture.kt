/*
 * Base type for captures tagged with a CaptureType. Subclasses supply values and start, stop and
 * reset. validateCapture passes the type to the optional callback, and toJson returns null unless
 * overridden.
 */
package app.perf.capture

import app.metrics.CaptureCallback
import app.metrics.CaptureType
import org.json.JSONException
import org.json.JSONObject

abstract class PerformanceCapture(val captureType: CaptureType, val callback: CaptureCallback?) {

    abstract fun getValues(): LinkedHashMap<*, *>
    abstract fun start()
    abstract fun reset()
    abstract fun stop()
    abstract fun isActive(): Boolean

    @Throws(JSONException::class)
    open fun toJson(): JSONObject? = null

    open fun validateCapture() {
        callback?.onCapture(captureType)
    }

    var enabled = false
}
