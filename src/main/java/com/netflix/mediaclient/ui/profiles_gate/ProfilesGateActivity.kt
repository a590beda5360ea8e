/*
 * Runs the profile selection gate and turns navigation events from two view models into screen
 * actions. ProfilesGateViewModel drives the gate itself: closing, error dialogs, the loading
 * state, the PIN dialog and the identity creation flow. ProfilePinViewModel drives the PIN dialog
 * that the gate opens for a profile. On Android 13 and later, some paths wait on the notification
 * permission request before they finish or navigate. Every exit goes through the overridden
 * finish, so the caller always receives RESULT_OK. The back button is swallowed, so the user can
 * only leave through one of these events.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.fcm.MessagingFlags as FcmConfig
import com.netflix.games.cl.DefaultClLogger as CompositeMetrics
import com.netflix.games.cl.ErrorReporter as ErrorLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.NotificationPermissionStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateViewModel.Event
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.StatusMessages as ErrorCodeFormatter
import com.netflix.mediaclient.util.StringUtils as TextConstants
import com.netflix.nfgsdk.R
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ProfilesGateActivity : SdkBaseActivity() {

    override val uiScreen: AppView
        get() = AppView.profilesGate

    private lateinit var viewModel: ProfilesGateViewModel
    private lateinit var profilePinViewModel: ProfilePinViewModel
    /**
     * Used only when a ShowError event arrives, to log the failing status under the identity error
     * type.
     */
    private val metrics = ErrorLogger(CompositeMetrics())

    /**
     * Assigned in onCreate. requestNotificationPermission reads it, so that code must not run
     * before onCreate has set it.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Only request code 1001, the identity creation flow, is handled here; every other code goes
     * to super alone. A success closes the gate through finish, which reports RESULT_OK. A cancel
     * leaves the gate open and hides its spinner.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // result of the identity creation flow
            1001 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Profile is created, close activity with RESULT_OK
                        finish()
                    }
                    Activity.RESULT_CANCELED -> {
                        // Profile creation is canceled
                        val profilesGateFragment = supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment
                        // The safe cast and the null-safe call make this a no-op when the fragment
                        // is not attached under that tag.
                        profilesGateFragment?.showProgress(false)
                    }
                }
            }
        }
    }


    /**
     * Creates the launcher and both view models, and wires their observers before the layout and
     * fragment exist. The observers only look fragments up by tag when an event arrives, so this
     * order works.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissionLauncher = NotificationPermissionStateManager.createPermissionRequestLauncher(this)

        viewModel = ViewModelProvider(
            this,
            ProfilesGateViewModelFactory()
        )[ProfilesGateViewModel::class.java]

        // The observer is tied to this activity's lifecycle, so events are handled only while the
        // activity is at least started.
        viewModel.navigateTo.observe(this) { event ->
            when (event) {
                Event.Close -> {
                    finish()
                }

                Event.ProfileSelected -> {
                    promptForNotificationPermissionIfNecessary {
                        finish()
                    }
                }

                is Event.ShowError -> {
                    // The spinner is hidden before any dialog appears, so the error never shows
                    // over an endless progress indicator.
                    val fragment = supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment
                    fragment?.showProgress(false)
                    val status = event.status

                    when (status.statusCode()) {
                        // A membership or login failure offers one button, which logs the user out
                        // and then kills the app with a reason string.
                        StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR -> {
                            displayServiceAgentDialog(
                                getString(R.string.error_title_login_required),
                                getString(R.string.nflx_membership_changed_error) + TextConstants.SEPARATOR + getString(
                                    R.string.error_code,
                                    ErrorCodeFormatter.format(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
                                ),
                                getString(R.string.label_ok),
                                {
                                    viewModel.logout()
                                    killApp("Log in required")
                                },
                                false
                            )
                        }
                        // A maturity failure gives two choices. One logs out; the other retries by
                        // reloading the profile list.
                        StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH -> {

                            displayServiceAgentDialog(
                                getString(R.string.error_maturity_rating_title),
                                getString(R.string.error_maturity_rating_message) + TextConstants.SEPARATOR + TextConstants.SEPARATOR + getString(
                                    R.string.error_code,
                                    ErrorCodeFormatter.format(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)
                                ),
                                getString(R.string.logout_confirmation_dialog_cta),
                                { viewModel.logout() },
                                getString(R.string.error_cta_retry),
                                { viewModel.refreshProfilesList() },
                                false
                            )
                        }
                        else -> {
                            // Any other status shows the event's localized message, or a generic
                            // switch error when that is null, and reloads the list when acted on.
                            displayServiceAgentDialog(
                                event.localizedMessage ?: getString(R.string.nflx_switch_profile_error),
                                { viewModel.refreshProfilesList() },
                                true
                            )
                        }
                    }
                    // Logged for every ShowError, whichever dialog branch ran above.
                    metrics.logError(ErrorType.identity, event.status)
                }

                is Event.ShowLoading -> {
                    val fragment = supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment
                    fragment?.showProgress(true)
                }
                is Event.ShowPinDialog -> {
                    val profile = event.profile
                    // The dialog is keyed to the profile's GUID. The tag used below is how the PIN
                    // observer finds it again.
                    val pinDialogFragment = ProfilePinDialogFragment.newInstance(profile.profileGuid)

                    pinDialogFragment.show(
                        supportFragmentManager,
                        "ProfilePinDialogFragment_TAG"
                    )
                }
                is Event.NavigateToHandleFlow -> {
                    // The identity result comes back through onActivityResult with request code
                    // 1001.
                    promptForNotificationPermissionIfNecessary {
                        Log.d(TAG, "showHandleCreationFlow and wait for activity result")
                        IdentityActivity.startIdentityCreationActivity(
                            this,
                            true,
                            uiScreen,
                            NetflixActivitySessionKeyGenerator.generate("openGameIdentity")
                        )
                    }
                }
            }
        }

        // A separate view model for PIN entry events, scoped to this activity like the gate's view
        // model.
        profilePinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
        profilePinViewModel.navigateTo.observe(this) {
            when (it) {
                ProfilePinViewModel.Event.ProfileSelected -> {
                    // close the pin dialog
                    val pinDialogFragment = supportFragmentManager
                        .findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment
                    pinDialogFragment?.dismiss()

                    // The dialog is dismissed first; then the gate closes once any permission
                    // prompt has been answered.
                    promptForNotificationPermissionIfNecessary {
                        finish()
                    }
                }
                is ProfilePinViewModel.Event.ShowError -> {
                    // refresh profile list
                    viewModel.refreshProfilesList()

                    val pinDialogFragment = supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment
                    pinDialogFragment?.handlePinError(it.status)
                }
                ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                    // Unlike the gate path, this path starts identity creation without the
                    // notification permission prompt.
                    IdentityActivity.startIdentityCreationActivity(
                        this,
                        true,
                        uiScreen,
                        NetflixActivitySessionKeyGenerator.generate("openGameIdentity")
                    )
                    // close the pin dialog
                    val pinDialogFragment = supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment
                    pinDialogFragment?.dismiss()
                }

                ProfilePinViewModel.Event.Loading -> {
                    val pinDialogFragment = supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment
                    // Only the PIN dialog's spinner is turned on here; the gate fragment's
                    // progress state is left alone.
                    pinDialogFragment?.showProgress(true)
                }
                // The dialog has closed itself; the gate stays for another pick.
                ProfilePinViewModel.Event.Cancelled -> {}
            }
        }

        setContentView(R.layout.profiles_gate_activity)

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it under the same tag.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container,
                    ProfilesGateFragment.newInstance(),
                    "ProfilesGateFragment_TAG")
                .commit()
        }

        // If the platform property or its service is null, the refresh is skipped. If the service
        // has no SdkConfigAgent, requireNotNull throws IllegalArgumentException.
        NetflixPlatformProvider.getNetflixPlatformProperty()
            ?.getService()
            ?.let { requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent }
            ?.refresh()

        // An always-enabled callback with an empty body, so back presses never close the gate.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // back presses are consumed while the profiles gate is shown
                }
            }
        )
    }

    /**
     * Runs on every return to the foreground, for example after identity creation is cancelled, so
     * the list is current.
     */
    override fun onResume() {
        // refresh profile list
        viewModel.refreshProfilesList()
        super.onResume()
    }

    /**
     * The action runs at once when the prompt is disabled or the device is below API 33, where
     * POST_NOTIFICATIONS is not a runtime permission. Otherwise a coroutine waits for the
     * permission outcome and then runs the action on the main thread. The action runs whether the
     * permission was granted or denied.
     */
    private fun promptForNotificationPermissionIfNecessary(action: () -> Unit) {
        if (FcmConfig.isNotificationPromptDisabled()
            || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            action()
        } else {
            lifecycleScope.launch {
                requestNotificationPermission()
                withContext(Dispatchers.Main) {
                    action()
                }
            }
        }
    }

    /**
     * Resumes with true at once when the permission is already granted. Otherwise it starts a
     * collector for the first value of the permission flow, then launches the system request, and
     * resumes with that first value. For example, a denial that emits false resumes with false.
     */
    private suspend fun requestNotificationPermission(): Boolean {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                when {
                    ContextCompat.checkSelfPermission(
                        this@ProfilesGateActivity, Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED -> {
                        continuation.resume(true)
                    }
                    else -> {
                        launch {
                            NotificationPermissionStateManager.notificationPermissionFlow()
                                .take(1)
                                .collect { action ->
                                    continuation.resume(action)
                                }
                        }
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }

    /**
     * Every close path, including Close and a successful identity creation, reports RESULT_OK to
     * whoever started this activity.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    companion object {
        const val REQUEST_CODE: Int = 9091
        const val EXTRA_REASON: String = "reason"

        const val TAG = "ProfilesGateActivity"

        /**
         * The intent carries the activity session key and, when a reason is given, the reason's
         * enum name under EXTRA_REASON. A null reason adds no extra. The result comes back to the
         * caller under REQUEST_CODE 9091.
         */
        fun startProfilesGatesActivityForResult(
            activity: Activity,
            reason: ProfileGateReason? = null,
            netflixActivityId: String
        ) {
            val intent = Intent(activity, ProfilesGateActivity::class.java).apply {
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivityId)
                reason?.let { this.putExtra(EXTRA_REASON, it.name) }
            }
            activity.startActivityForResult(
                intent,
                REQUEST_CODE
            )
        }
    }

    /**
     * Reported as ending the UI flow.
     */
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val netflixActivityName: NetflixActivityName = NetflixActivityName.ProfilesGateActivity
}
