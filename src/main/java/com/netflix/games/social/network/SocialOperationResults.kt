package com.netflix.games.social.network

import com.netflix.games.NetflixResult

/**
 * Builds [NetflixResult]s for social operations.
 */
class SocialOperationResults {
    companion object {
        /**
         * Returns a failed result with the given error code and message.
         */
        @JvmStatic
        fun error(errorCode:Int, message: String?): NetflixResult<SocialOperationResult> {
            return NetflixResult.withError(errorCode, message)
        }

        /** The form of [error] that the operation calls use. */
        @JvmStatic
        fun failure(errorCode: Int, message: String?): NetflixResult<SocialOperationResult> = error(errorCode, message)

        /**
         * Returns a successful result wrapping [event] in a [SocialOperationResult].
         */
        @JvmStatic
        fun success(event: String): NetflixResult<SocialOperationResult> {
            return NetflixResult.withData(SocialOperationResult(event))
        }
    }

    /**
     * Error codes and their names.
     */
    object Errors {
        object Codes {
            @JvmField
            val group = 8

            /**
             * Maps each code to its name. A code outside this map has no name here.
             */
            val messages = mapOf(
                8000 to "BRIDGE_INITIALIZATION_ERROR",
                8001 to "BRIDGE_UNRECOVERABLE_ERROR",
                8002 to "LOAD_VIEW_EXCEPTION",
                8003 to "LOAD_VIEW_TIMEOUT",
                8004 to "SETUP_ERROR_AUTO_LOGIN",
                8005 to "SETUP_ERROR_GENERIC",
                8006 to "SETUP_ERROR_NETWORK",
                8007 to "SETUP_ERROR_TIMEOUT",
                8008 to "WEBVIEW_CLIENT_HTTP_ERROR",
                8009 to "WEBVIEW_CLIENT_SSL_ERROR",
                8010 to "WEBVIEW_CLIENT_ERROR_RECEIVED",
            )
        }
    }
}
