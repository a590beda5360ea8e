/*
 * A LogComponent named "CPUUsageCapture", built only through the marker constructor.
 */
package app.perf.capture

import app.logging.LogComponent
import kotlin.jvm.internal.DefaultConstructorMarker

class CpuUsageCapture: LogComponent {
    private constructor() : super("CPUUsageCapture")

    constructor(marker: DefaultConstructorMarker?) : this()
}
