/*
 * Hands out a game session id that stays valid until five minutes pass after the last touch. When
 * no id is held and it has not expired, a new id is created: a random UUID, or a forced id from
 * preferences when one is stored.
 */
package com.netflix.nfgsdk.internal.session

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.games.internal.Clock as ClockUtils
import com.netflix.mediaclient.util.PreferenceUtils
import java.util.UUID
import java.util.concurrent.TimeUnit

class SessionIdProvider(private val context: Context) {
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(5)
    /**
     * 0 means not touched, so the id cannot expire while the touch time stays reset.
     */
    private var lastTouchTime = 0L
    private var currentSessionId : String? = null
    private val logTag = "nf_game_sessionId"

    fun sessionId(): String? {
        val elapsed = if (lastTouchTime > 0L) ClockUtils.now() - lastTouchTime else 0L

        // The session expires once the timeout has passed since the last touch
        if (elapsed >= timeoutMillis) {
            currentSessionId = null
        } else if ( currentSessionId == null) {
            currentSessionId = UUID.randomUUID().toString()
            PreferenceUtils.readIdWithDefault(context, "pft_game_session_id", null)?.let { id ->
                Log.d(logTag, "game sessionId forcedValue:$id")
                currentSessionId = id
            }
            Log.d(logTag, "new game sessionId: $currentSessionId")
        }
        return currentSessionId
    }

    fun resetTouchTime() {
        lastTouchTime = 0L
    }

    fun clear() {
        currentSessionId = null
        lastTouchTime = 0L
    }

    fun touch() {
        lastTouchTime = ClockUtils.now()
    }
}
