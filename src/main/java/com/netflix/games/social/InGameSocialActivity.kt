/*
 * Hosts one in-game social workflow for a single player: a player view, a block confirmation or a
 * report confirmation. Callers use the companion's start(), which packs the player ID, the AppView
 * name and the workflow name into intent extras; onCreate reads them back, builds the view model
 * and sends it the workflow's opening request. The composable chain then nests host environment,
 * theme and a transparent surface around the screen. The activity finishes itself when the view
 * model emits a non-null close event.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.environment.HostEnvironment
import com.netflix.environment.ProvideHostEnvironment
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.games.social.ui.screen.InGameSocialScreen
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModel
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModelFactory
import com.netflix.hawkins.consumer.tokens.HawkinsTheme as HawkinsTokens
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.design.theme.HawkinsTheme as ConsumerTheme
import kotlinx.coroutines.launch

class InGameSocialActivity : SdkBaseActivity() {

    /**
     * Set of types of workflows supported by InGameSocialActivity.
     */
    enum class WorkflowType {
        BLOCK_CONFIRMATION,
        REPORT_CONFIRMATION,
        SOCIAL_PLAYER
    }

    /**
     * Assigned in onCreate only after the player ID check passes; the composables and the
     * close-event collector read it, so setContent and launch must stay after the assignment.
     */
    private lateinit var viewModel: InGameSocialViewModel

    /**
     * The lazy delegate defers HostEnvironment.of(this) until the first composition reads it,
     * rather than at construction.
     */
    private val metricSet by lazy {
        HostEnvironment.of(this)
    }

    /**
     * Obtained once per activity instance at construction and handed to the view model factory.
     */
    private val socialRepo: SocialRepo = SocialRepoProvider.provide()

    companion object {
        // The three keys below are written by start() and read back by the private helpers.
        private const val APP_VIEW = "InGameSocialActivity.APP_VIEW"
        private const val SOCIAL_PLAYER_ID = "InGameSocialActivity.SOCIAL_PLAYER_ID"
        private const val IN_GAME_WORKFLOW_TYPE = "InGameSocialActivity.IN_GAME_WORKFLOW_TYPE"

        /**
         * @return the player ID passed into start() below, or null if none was passed.
         */
        private fun playerIdOf(intent: Intent): String? {
            return intent.getStringExtra(
                SOCIAL_PLAYER_ID
            )
        }

        /**
         * @return the [AppView] name passed into start().
         */
        private fun appViewOf(intent: Intent): String {
            // The !! throws if the activity is launched without this extra; start() always sets
            // it.
            return intent.getStringExtra(
                APP_VIEW
            )!!
        }

        /**
         * @return the name of the [WorkflowType] that defines this workflow.
         */
        private fun workflowTypeOf(intent: Intent): String {
            // Holds the enum constant's name, because WorkflowType doesn't override toString;
            // onCreate parses it back with valueOf.
            return intent.getStringExtra(IN_GAME_WORKFLOW_TYPE)!!
        }

        /**
         * Start the InGameSocialActivity to handle one of the workflows.
         */
        fun start(
            context: Context,
            playerId: String,
            appView: AppView,
            workflowType: WorkflowType,
            newTask: Boolean
        ) {
            val intent = Intent(context, InGameSocialActivity::class.java)
            // uiScreen later parses this string with AppView.valueOf, so it must match a constant
            // name.
            intent.putExtra(APP_VIEW, appView.toString())
            intent.putExtra(IN_GAME_WORKFLOW_TYPE, workflowType.toString())
            intent.putExtra(SOCIAL_PLAYER_ID, playerId)
            if (newTask) {
                // Assignment replaces any existing flags; Android requires this flag when context
                // is not an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("inGameSocialActivity")
            )
            context.startActivity(intent)
        }
    }

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.InGameSocialActivity

    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    /**
     * Recomputed from the intent on each access rather than cached.
     */
    override val uiScreen: AppView get() = AppView.valueOf(appViewOf(intent))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityUtils.setUp(this)

        val playerId = playerIdOf(intent)
        // With no ID, the activity logs, finishes and returns before the view model or content
        // exist; without the return, later lines would run on a finishing activity.
        if (playerId == null) {
            Log.e("InGameSocialActivity", "Unable to start InGameSocialActivity: playerId is null")
            finish()
            return
        }

        // ViewModelProvider hands back the same instance after configuration changes; the factory
        // is only used the first time.
        val model = ViewModelProvider(this, InGameSocialViewModelFactory(socialRepo, getUiScreen()))
        viewModel = model.get(InGameSocialViewModel::class.java)

        val workflowType = WorkflowType.valueOf(workflowTypeOf(intent))

        // The opening request is sent only on first creation, so a recreated activity reuses the
        // retained view model's state instead of repeating the call.
        if (savedInstanceState == null) {
            when (workflowType) {
                WorkflowType.SOCIAL_PLAYER -> viewModel.showPlayer(playerId)
                WorkflowType.BLOCK_CONFIRMATION -> viewModel.apply {
                    showBlockConfirmation(playerId, currentContext())
                }

                WorkflowType.REPORT_CONFIRMATION -> viewModel.showReportConfirmation(playerId, viewModel.currentContext())
            }
        }

        setContent {
            SocialContent(workflowType)
        }

        // Null emissions are ignored; the first non-null value finishes the activity.
        lifecycleScope.launch {
            viewModel.closeEvents().collect {
                if (it != null) {
                    finish()
                }
            }
        }
    }

    @Composable
    private fun SocialContent(workflowType: WorkflowType) {
        ProvideHostEnvironment(metricSet) {
            MetricsContent(workflowType)
        }
    }

    @Composable
    private fun MetricsContent(workflowType: WorkflowType) {
        ConsumerTheme { metrics ->
            SurfaceContent(workflowType, metrics)
        }
    }

    @Composable
    private fun SurfaceContent(workflowType: WorkflowType, metrics: HawkinsTokens) {
        Surface(
            color = Color.Transparent,
        ) {
            FlowContent(workflowType)
        }
    }

    @Composable
    private fun FlowContent(workflowType: WorkflowType) {
        // For example, REPORT_CONFIRMATION yields all three flags true, while SOCIAL_PLAYER passes
        // null and the screen keeps its own end-of-flow handling.
        val endOfFlowParams = when (workflowType) {
            WorkflowType.BLOCK_CONFIRMATION,
            WorkflowType.REPORT_CONFIRMATION -> EndOfFlowOverrideParams()

            WorkflowType.SOCIAL_PLAYER -> null
        }
        InGameSocialScreen(viewModel, overrideParams = endOfFlowParams)
    }

    /**
     * Flags the screen receives for the two confirmation workflows; each defaults to true.
     */
    data class EndOfFlowOverrideParams(
        val closeClick: Boolean = true,
        val primaryActionSuccess: Boolean = true,
        val secondaryActionClick: Boolean = true,
    )
}
