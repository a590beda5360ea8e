package com.netflix.nfgsdk.internal.eventsink

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.Log

/**
 * Event Sink that stores events through the content provider of the host package
 */
internal object EventSink {
    private const val TAG = "nf_EventSink"

    enum class Metric(val metric : String) {
        ON_PLAYER_TRANSFER("onPlayerTransfer"),
        ON_USER_STATE_CHANGE("onUserStateChange"),
        ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),
        ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),
        GAME_PLAY_EVENT_START("gamePlayEventStart"),
        GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat"),
        GAME_PLAY_EVENT_STOP("gamePlayEventStop"),
    }

    /**
     * to log an event to the table of the local provider that matches the event name
     *
     * @param context the application context
     * @param eventName the name of the event
     * @param eventData the data of the event
     */
    @JvmStatic
    fun logEvent(context: Context, eventName: String, eventData: String?) {
        try {
            // Only the three gamePlay metrics go to gamePlayEvents; every other name, including
            // onPlayerTransfer and unknown names, falls through to eventlog.
            val tblName = when (eventName) {
                Metric.ON_USER_STATE_CHANGE.metric, Metric.ON_NETFLIX_UI_VISIBLE.metric, Metric.ON_NETFLIX_UI_HIDDEN.metric -> "eventlog"
                Metric.GAME_PLAY_EVENT_START.metric, Metric.GAME_PLAY_EVENT_HEARTBEAT.metric,Metric.GAME_PLAY_EVENT_STOP.metric -> "gamePlayEvents"
                else -> "eventlog"
            }
            // The authority is the host app's package name plus ".provider", so events land in
            // that app's own provider.
            val uri = Uri.parse("content://${context.packageName}.provider/" + tblName)
            Log.v(TAG, "EventSink logEvent($eventName, $eventData) to $uri")
            val valuesObj = ContentValues()
            valuesObj.put("eventName", eventName)
            // eventData may be null and is stored as null rather than skipped.
            valuesObj.put("eventData", eventData)
            context.contentResolver.insert(uri, valuesObj)
            Log.v(TAG, "EventSink logEvent($eventName, $eventData) to $uri")
        } catch (e: Exception) {
            Log.v(TAG, "EventSink logEvent($eventName, $eventData) failed with $e")
        }
    }
}
