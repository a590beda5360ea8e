/*
 * Hosts the game progress transfer screen in Compose. The activity builds the view model in
 * onCreate and asks it to fetch user data on every onStart. It forwards back presses to the view
 * model as a navigation-back UI event. It turns the view model's Close events into an activity
 * result before finishing. Callers start it with startActivityIntent and read the outcome back
 * with getResultFromIntent.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.image.ProvideLocalImageRepository
import com.netflix.imageloader.ImageRepository
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.AppView
import com.netflix.design.theme.DesignTheme
import com.netflix.hawkins.consumer.tokens.ConsumerTokens
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.AccountTransferScreen
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.store.ActivityStore
import com.netflix.store.ProvideActivityStore

class AccountTransferActivity : NetflixActivity() {
    /**
     * Created on first access, which happens when the composition provides it in
     * AccountTransferContent.
     */
    private val store by lazy {
        createStore(this)
    }

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity

    override val uiScreen: AppView
        get() = AppView.gameProgressTransfer

    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    private fun createStore(activity: AccountTransferActivity) = ActivityStore.create(activity)

    /** The images of the screen's composables (the players' avatars), loaded for this activity. */
    private val imageRepository by lazy { ImageRepository.forActivity(this) }

    /**
     * Assigned in onCreate. Anything reading it before then, such as a back press handled too
     * early, would fail with an uninitialized property error.
     */
    private lateinit var viewModel: AccountTransferViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        ActivityUtils.onActivityCreated(this)

        // Registered before viewModel is assigned. This works because the field is read only when
        // back is actually pressed, after onCreate has finished.
        onBackPressedDispatcher.addCallback(this@AccountTransferActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack)
            }
        })
        // ViewModelProvider keyed to this activity returns the same instance across configuration
        // changes. The factory only runs the first time.
        viewModel = ViewModelProvider(this, AccountTransferViewModelFactory())[AccountTransferViewModel::class.java]
        // Events are delivered only while this activity's lifecycle is active, and handleEvent
        // runs on the main thread.
        viewModel.navigateTo.observe(this) { handleEvent(this, it) }

        setContent {
            AccountTransferContent(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returning from the background, not just on first
        // creation.
        viewModel.fetchUserData(this)
    }

    private fun handleEvent(activity: AccountTransferActivity, event: AccountTransferViewModel.Event) {
        Log.i(TAG, "VM navigate event $event")
        when(event) {
            is AccountTransferViewModel.Event.Close -> {
                // Both branches report RESULT_OK. The caller tells completion from cancellation
                // only by the EXTRA_RESULT value.
                if (event.success) {
                    setResult(Activity.RESULT_OK, resultIntentForComplete)
                } else {
                    setResult(Activity.RESULT_OK, resultIntentForCancel)
                }
                activity.finish()
            }
        }
    }

    @Composable
    private fun AccountTransferContent(activity: AccountTransferActivity) {
        // The activity store and image repository are provided outermost, so every composable
        // below, including the avatars in the screen, can read them.
        ProvideActivityStore(store) { ProvideLocalImageRepository(imageRepository) {
            TransferFrame(activity)
        } }
    }

    @Composable
    private fun TransferFrame(activity: AccountTransferActivity) {
        DesignTheme { padding ->
            TransferScaffold(activity, padding)
        }
    }

    @Composable
    private fun TransferScaffold(activity: AccountTransferActivity, padding: ConsumerTokens) {
        Surface {
            NetflixContent(activity)
        }
    }

    @Composable
    private fun NetflixContent(activity: AccountTransferActivity) {
        NetflixContainerWithSDKBackground {
            ScreenContent(activity)
        }
    }

    @Composable
    private fun ScreenContent(activity: AccountTransferActivity) {
        // Enabling edge-to-edge lets content draw under the system bars, so safeDrawing insets pad
        // the screen away from bars and cutouts.
        val modifier = Modifier.fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
        AccountTransferScreen(activity.viewModel, modifier)
    }

    companion object {
        const val TAG = "AccountTransferActivity"
        private const val EXTRA_RESULT = "AccountTransferActivity.EXTRA_RESULT"

        fun startActivityIntent(activity: Activity, netflixActivityId: String): Intent {
            val intent = Intent(activity, AccountTransferActivity::class.java)
            // Attaches the caller's session id so the new activity joins that Netflix activity
            // session.
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            return intent
        }

        fun getResultFromIntent(intent: Intent): Result? {
            // API 33 and later use the typed lookup. Older versions use the untyped one with a
            // safe cast. Either way, a missing or mistyped extra yields null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_RESULT, Result::class.java)
            } else {
                intent.getSerializableExtra(EXTRA_RESULT) as? Result
            }
        }

        /**
         * A getter, so every access builds a fresh Intent rather than sharing one mutable
         * instance.
         */
        val resultIntentForComplete: Intent
            get() = Intent().apply {
                putExtra(EXTRA_RESULT, Result.TRANSFER_COMPLETE)
            }

        val resultIntentForCancel: Intent
            get() = Intent().apply {
                putExtra(EXTRA_RESULT, Result.TRANSFER_CANCEL)
            }

        // all intent results here must implement [Serializable]
        enum class Result {
            /**
             * Enum serialization writes the constant's name, so renaming a value stops
             * getResultFromIntent from reading results that use the old name.
             */
            TRANSFER_CANCEL,
            TRANSFER_COMPLETE,
        }
    }
}
