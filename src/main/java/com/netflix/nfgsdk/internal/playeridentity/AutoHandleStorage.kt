/*
 * Keeps a list of handle strings in memory and mirrors it as one JSON array under a single
 * preference key. The constructor restores the list from that key. A parse failure is logged and
 * sent as an identity ErrorOccurred event with the current session id, and the list then stays
 * empty. store appends a handle and rewrites the whole JSON. clear empties both the list and the
 * preference, and snapshot hands out a copy.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.session.SessionIdProvider
import java.util.ArrayList

class AutoHandleStorage(
    private val context: Context,
    private val metricsSource: SessionIdProvider
) {
    companion object {
        private const val storedHandlesKey = "autoHandlesServed"
        private const val tag = "nf_identity_autoHandle_storage"
    }

    // Keeps the generic element type for Gson deserialization.
    private class HandleListType : TypeToken<ArrayList<String>>()
    /**
     * This list is the source of truth; the preference is only rewritten from it in store and
     * clear.
     */
    private var handles: ArrayList<String> = ArrayList()

    init {
        val handlePref = PreferenceUtils.getString(context, storedHandlesKey, null)
        if (handlePref != null) {
            try {
                // If parsing throws, this assignment never happens and handles keeps its empty
                // initial value.
                handles = GsonProvider.getGson().fromJson(handlePref, HandleListType().type)
            } catch (e: Exception) {
                Log.error(tag, "error restoring stored handles", e)
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        null,
                        ErrorDetails(
                            "error restoring stored handles",
                            StatusCode.OK.value.toString(),
                            false,
                            e.stackTraceToString(),
                            null
                        ),
                        metricsSource.sessionId(),
                        NetflixPlatformProvider.gameSdkType,
                        null
                    )
                )
            }
        }
    }

    /**
     * toTypedArray builds a new array, so callers cannot change the stored list through the
     * result.
     */
    fun snapshot():  Array<String>{
        return handles.toTypedArray()
    }

    fun store(handle: String) {
        // Empty or whitespace-only handles are dropped without writing anything. Duplicates are
        // not checked, so the same handle can be stored twice.
        if (handle.isBlank()) return

        handles.add(handle)
        // The full list is serialized each time; for example, storing "a" and then "b" leaves the
        // preference holding ["a","b"].
        val prefValue = GsonProvider.getGson().toJson(handles)
        PreferenceUtils.putString(context, storedHandlesKey, prefValue)
        Log.debug(tag, "stored to pref: $prefValue")
    }

    fun clear() {
        handles.clear()
        // Writing null for the key clears the persisted list along with the in-memory one.
        PreferenceUtils.putString(context, storedHandlesKey, null)
    }
}
