/*
 * Maps numeric error codes to telemetry results. fromErrorCode scans the entries in order; 0 gives
 * OK, and any unlisted code, such as -4, gives ERROR_INTERNAL.
 */
package com.netflix.nfgsdk.internal.cloudsave

/**
 * How a cloud-save request ended, as its telemetry reports it.
 */
enum class ZenvaDexResult(val code: Int) {
    OK(0),
    ERROR_INTERNAL(-1),
    ERROR_PLATFORM_NOT_INITIALIZED(-2),
    ERROR_USER_PROFILE_NOT_SELECTED(-3),
    ERROR_NETWORK(-7),
    ERROR_EMPTY_BLOB(-1005),
    ERROR_NO_CONFLICT(-1006),
    ;

    companion object {
        @JvmStatic
        fun fromErrorCode(code: Int): ZenvaDexResult = entries.firstOrNull { it.code == code } ?: ERROR_INTERNAL
    }
}
