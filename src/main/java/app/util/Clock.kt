package app.util

object Clock {

    @JvmStatic
    fun init() {
        // Nothing to set up.
    }

    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
