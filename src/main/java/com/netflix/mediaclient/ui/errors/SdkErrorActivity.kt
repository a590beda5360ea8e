/*
 * Shows a full-screen error for a failed SDK operation and routes the player's choice to a
 * recovery action. startSdkErrorActivity packs the caller's extras into a new-task intent.
 * onCreate parses those extras, together with the last stored error code, into a status result.
 * For a negative code it hosts SdkErrorFragment; otherwise it logs and closes at once. The
 * fragment answers through the Listener callbacks, each handing off to a base-class action such as
 * re-checking auth, opening the Play Store, killing the app or signing out, and the preference key
 * for the stored code is set in the companion's init block before any companion method can run.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import androidx.lifecycle.lifecycleScope
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.PreferenceUtils as PreferenceStore
import com.netflix.mediaclient.util.StatusBundles as StatusResultParser
import com.netflix.nfgsdk.R

class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName get() {
        return NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity
    }

    override val uiScreen: AppView get() = AppView.errorDialog
    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so Back cannot dismiss
        // the error screen and it is still there when the task returns.
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        val companion = Companion
        // Reads the code stored by an earlier error screen, or -2 when none was stored, and hands
        // it to the parser alongside the extras.
        val lastErrorCodeValue = companion.getLastErrorCodeValue(this)
        val extras = intent.getExtras()
        // A launch without extras still parses, against an empty bundle.
        val statusResult = StatusResultParser.parse(extras ?: Bundle(), lastErrorCodeValue)
        // Only a negative status code gets the error UI; zero or a positive code takes the
        // log-and-finish path below.
        if (statusResult.statusCode.value < 0) {
            setContentView(R.layout.sdk_error_activity)
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                    SdkErrorFragment.newInstance(statusResult),
                    decodeString(TAG))
                .commit()
            val statusCode = statusResult.statusCode
            // Persisting the shown code means the next launch passes it to the parser as the
            // previous error.
            companion.putLastErrorCodeValue(this, statusCode)
            return
        }
        Log.error(decodeString(TAG), decodeString(""))
        finish()
    }

    override fun onFindMoreNetflixGames(reason: String) {
        openFindMoreNetflixGames(reason)
    }

    override fun onFinish() {
        finish()
    }

    override fun onGoPlayStoreAndRetry() {
        goPlayStoreAndCheckAuth(decodeString(TAG))
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    /**
     * The player chose to sign out (the account's devices are used up): the platform signs them out
     * and the error screen closes, so that the next access request starts from the sign-in.
     */
    override fun onLogout() {
        // The logout call runs in a coroutine tied to this activity's lifecycle, and finish runs
        // after it returns; finish also runs when the platform, repository or agent is null and
        // the safe-call chain stops early.
        lifecycleScope.launch {
            NetflixPlatformProvider.netflixPlatformProperty
                ?.getAgentRepository()
                ?.getAgent(UserAgent::class.java)
                ?.requestNgpAccessLogout(UserAgent.LogoutReason.UserInitiated)
            finish()
        }
    }

    override fun onRetry() {
        doCheckAuth()
    }

    override val netflixActivityResult: NetflixActivityResult get() {
        return NetflixActivityResult.EndUiFlow
    }

    companion object {
        private var lastErrorCodePrefKey: String? = null
        const val TAG = ""
        private var xorKeyTable: CharArray? = null

        init {
            Companion.initStrings(false)
        }

        fun decodeString(s: String): String {
            if (xorKeyTable == null) {
                val asml = 32767
                val carr = CharArray(asml)
                var c = '\u0003'
                for (i in 0..<asml) {
                    c = ((c.code + (c.code xor i.toChar().code) + 43) % 63).toChar()
                    carr[i] = c
                }
                Companion.xorKeyTable = carr
            }
            val key1 = xorKeyTable!!
            val carr2 = CharArray(s.length)
            val chars = s.toCharArray()
            for (k in s.indices) {
                val xor = chars[k].code xor key1[k].code
                // carr2 starts zero-filled, so each result character is just the XOR value.
                carr2[k] = (carr2[k] + xor).toChar()
            }
            return String(carr2)
        }

        private fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            // Sets the key that getLastErrorCodeValue and putLastErrorCodeValue assert non-null
            // with !!.
            Companion.lastErrorCodePrefKey = decodeString("")
        }

        fun getLastErrorCodeValue(context: Context): Int {
            return PreferenceStore.getInt(context, lastErrorCodePrefKey!!, -2)
        }

        fun putLastErrorCodeValue(context: Context, statusCode: StatusCode): Boolean {
            // Always returns true, whatever putInt reports.
            return PreferenceStore.putInt(context, lastErrorCodePrefKey!!, statusCode.value).let { true }
        }

        fun startSdkErrorActivity(context: Context, extras: Bundle?, netflixActivitySessionKey: String) {
            val intent = Intent(context, SdkErrorActivity::class.java)
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context, such
            // as an application context, start this screen.
            intent.setFlags(268435456)
            // Tags the intent with the caller's session key.
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            if (extras != null) {
                intent.putExtras(extras)
            }
            context.startActivity(intent)
        }
    }
}
