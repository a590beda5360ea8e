/*
 * Handles messages carrying a Pair of fps and frame time. It records fps, and records jank when
 * the frame time is above the owner's threshold and a display exists.
 */
package app.perf.capture

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class FrameMetricsHandler(private val owner: SocialPlayerCards, looper: Looper) :
    Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.obj is Pair<*, *>) {
            val fps = (msg.obj as Pair<*, *>).first as Double
            val frameTime = (msg.obj as Pair<*, *>).second as Double
            owner.fpsCapture.addValue(fps)
            if (frameTime > owner.threshold) {
                val display = owner.display
                if (display != null) {
                    // For example, a frame time of 50 at 60 Hz gives 50 / 60 * 100 ≈ 83.3.
                    val jank =
                        frameTime / display.refreshRate * 100.0
                    owner.jankCapture.addValue(jank)
                }
            }
        }
    }
}
