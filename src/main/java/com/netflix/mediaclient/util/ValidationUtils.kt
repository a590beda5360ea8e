package com.netflix.mediaclient.util

/** Checks of the ids that the game hands to the SDK's APIs. */
object ValidationUtils {
    /** An id that names nothing: empty or blank. */
    @JvmStatic
    fun isInvalidId(id: String?): Boolean = id.isNullOrBlank()
}
