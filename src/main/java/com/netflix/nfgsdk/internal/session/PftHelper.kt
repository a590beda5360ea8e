/*
 * Starts a development-type test session in the client logger from run settings held in
 * preferences. When game-play event logging is switched on, the run id is also stored as the
 * forced game session id, and a session starts on every call. Otherwise a session starts only once
 * per process, and only when the scenario and the run id are both present.
 */
package com.netflix.nfgsdk.internal.session

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.pft.RunTest
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils

object PftHelper {
    private const val PFT_TAG = "nf_PftHelper"

    /**
     * Held for the life of the process; a non-null value stops the normal branch from starting a
     * second session.
     */
    private var pftSessionId: Long? = null

    @JvmStatic
    fun beginPftSession(context: Context) {
        Log.d(PFT_TAG, "beginPftSession")

        val scenario: String? = PreferenceUtils.readIdWithDefault(context, "pft_scenario", "")
        val pftRunId: String? = PreferenceUtils.readIdWithDefault(context, "pft_id", null)
        val pftDtaRunId: String? = PreferenceUtils.readIdWithDefault(context, "pft_dta_run_id", "")
        Log.i(PFT_TAG, "pftSession $pftSessionId pftRunId $pftRunId pftScenario: $scenario")

        val sourceCode = SourceCodeReference(
            "release-ngp/1.10",
            "f0dab21d1e6dc33bfc3fb8d7ba285e4744028947",
            "https://git.vendor.example/team/android-sdk.git"
        )

        val logGamePlayEvents: String? =
            PreferenceUtils.readIdWithDefault(context, "log_game_play_events", null)

        if (logGamePlayEvents == "true") {
            // Log this as a dev run
            Log.d(PFT_TAG, "nf_game_sessionId enabling pft fields for GamePlayEventsTest, forceGameSessionId: $pftRunId")
            // SessionIdProvider reads this key and uses it in place of a random id, so game
            // session ids match the run id.
            PreferenceUtils.writeIdWithDefault(context, "pft_game_session_id", pftRunId)

            val test = RunTest(
                null,
                RunType.development,
                sourceCode,
                null,
                null,
                pftRunId,
                pftDtaRunId,
                scenario,
                null
            )
            pftSessionId = Logger.startSession(test)
        } else {
            // Example: with no session yet and both a scenario and a run id, the first call starts
            // a session and later calls do nothing.
            if (pftSessionId == null && scenario != null && pftRunId != null) {
                val test = RunTest(
                    null,
                    RunType.development,
                    sourceCode,
                    null,
                    null,
                    pftRunId,
                    pftDtaRunId,
                    scenario,
                    null
                )

                pftSessionId = Logger.startSession(test)
                Log.d(PFT_TAG, "pft session id: $pftSessionId")
                Log.d(PFT_TAG, "pft run id: $pftRunId")
            }
        }
    }
}
