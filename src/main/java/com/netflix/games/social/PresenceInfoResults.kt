/*
 * Builds PresenceInfoResult values holding either presence info or an Error, never both.
 */
package com.netflix.games.social

import com.netflix.games.Error

object PresenceInfoResults {
    @JvmStatic
    fun success(info: PresenceInfo) =
        PresenceInfoResult(info, null)

    @JvmStatic
    fun failure(errorCode: Int) =
        PresenceInfoResult(null, Error(errorCode))
}
