/*
 * Shows a game's detail page in Compose and acts on it: it opens the installed game or its store
 * page, shares a store link, opens a related game, or goes back. newInstance packs the game id,
 * the metadata id and the tracking info into the fragment arguments. onCreateView reads them back,
 * gets the activity-scoped view model, starts the fetch, and returns a ComposeView. The composable
 * renders the view model's state as a loading, error or detail page. Each user action logs through
 * the same tracking client and then starts an activity.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.host.ActivityHost
import com.netflix.imageloader.ImageRepository
import com.netflix.image.ProvideLocalImageRepository
import com.netflix.host.ProvideActivityHost
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoProvider.create as provideDiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailPage
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.util.DeeplinkLaunchUtils as GameLinks
import com.netflix.mediaclient.util.applyInsets as setUpComposeView
import com.netflix.nfgsdk.R

class GdpFragment : NetflixFragment() {
    private lateinit var viewModel: GdpViewModel
    /**
     * Created when the fragment is constructed and passed to the view-model factory in
     * onCreateView.
     */
    private val discoveryRepo: DiscoveryRepo = provideDiscoveryRepo()

    /**
     * Lazy because requireActivity throws until the fragment is attached. The first read happens
     * during composition, when the activity is present.
     */
    private val metricsHost by lazy { ActivityHost.from(requireActivity()) }
    private val imageRepository by lazy { ImageRepository.forActivity(requireActivity()) }

    /**
     * Extending LogTag supplies the logTag used by the Log calls below. TAG is a separate constant
     * with the same text.
     */
    companion object : LogTag("GdpFragment") {
        const val TAG = "GdpFragment"

        fun newInstance(
            gameId: Int,
            sharedMetadataUUID: String?,
            trackingInfo: GameTrackingInfo?
        ): GdpFragment {
            return GdpFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("gameId", gameId)
                    putSerializable("sharedMetadataUUID", sharedMetadataUUID)
                    // The tracking info is stored as its string form, and a null argument becomes
                    // the text "null". parseTrackingInfo reads this key back with getString.
                    putSerializable("trackingInfo", "$trackingInfo")
                }
            }
        }
    }

    private val trackingClient = DiscoveryClImpl()

    /**
     * Returns null when the key is absent or when fromJson throws any exception. onCreateView then
     * builds a default tracking object instead.
     */
    private fun parseTrackingInfo(): GameTrackingInfo? {
        return arguments?.getString("trackingInfo")?.let {
            try {
                GameTrackingInfo.fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The value is -1 only when the fragment has no arguments. If a bundle exists but lacks
        // "gameId", getInt returns 0.
        val gameId = arguments?.getInt("gameId") ?: -1
        val sharedMetadataUUID = arguments?.getString("sharedMetadataUUID")
        val trackingInfo =
            parseTrackingInfo() ?: GameTrackingInfo(gameId, "", "", 0, 0, null, null)
        // Scoping to the activity means fragments in the same activity share one GdpViewModel. The
        // factory, with its gameId and sharedMetadataUUID, is used only when that instance is
        // first created.
        viewModel =
            ViewModelProvider(
                requireActivity(),
                GdpViewModelFactory(
                    discoveryRepo,
                    gameId,
                    sharedMetadataUUID
                )
            ).get(
                GdpViewModel::class.java
            )

        // Runs on every view creation, including when the view is recreated while the shared view
        // model survives.
        viewModel.fetchGame()

        return ComposeView(requireContext()).apply {
            setUpComposeView(
                this,
                true,
                true,
                true,
                true,
                false,
                false,
                false
            )
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { GdpContent(trackingInfo, this) }
        }
    }

    @Composable
    private fun GdpContent(trackingInfo: GameTrackingInfo, composeView: ComposeView) {
        // Puts the activity host and image repository into the composition so the page composables
        // below can read them.
        ProvideActivityHost(metricsHost) { ProvideLocalImageRepository(imageRepository) {
            GdpPage(trackingInfo, composeView)
        } }
    }

    @Composable
    private fun GdpPage(trackingInfo: GameTrackingInfo, composeView: ComposeView) {
        // Collection follows the lifecycle, so state changes are not gathered while the fragment's
        // lifecycle is below the started state.
        val state by viewModel.state.collectAsStateWithLifecycle()

        when (val async = state) {
            Async.Uninitialized,
            is Async.Loading -> {
                GameDetailLoadingPage()
            }

            is Async.Fail -> {
                GameDetailErrorPage()
            }

            is Async.Success -> {
                // Reports the page view together with whether the game is installed
                LaunchedEffect(async) {
                    trackingClient.logPresentedLaunchOrInstall(
                        trackingInfo,
                        context?.packageManager?.getLaunchIntentForPackage(state()!!.packageName) != null
                    )
                }
                // Unwraps the loaded GameDetailPageData from the Success state.
                val content = async()

                GameDetailPage(
                    content.portraitBillboardImageUrl,
                    content.landscapeBillboardImageUrl,
                    content.appIconImageUrl,
                    content.gameName,
                    content.subGameName,
                    content.moreGameDetails.genre,
                    context?.packageManager?.getLaunchIntentForPackage(content.packageName) != null,
                    { launchGame(content, trackingInfo) },
                    { shareGame(content) },
                    content.synopsis,
                    content.supplementalMessage,
                    content.moreGameDetails.modes,
                    content.orientation,
                    content.mediaList,
                    content.relatedGames,
                    { game: SimilarGame, position: Int ->
                        onSimilarGameClicked(composeView, trackingInfo, game, position)
                    },
                    content.advisory,
                    content.certificationDescription,
                    content.moreGameDetails,
                    { onBack() }
                )
            }
        }
    }

    private fun onSimilarGameClicked(
        composeView: ComposeView,
        trackingInfo: GameTrackingInfo,
        game: SimilarGame,
        position: Int
    ) {
        // finish() only schedules the activity's teardown, so the view's context can still start
        // the next activity below.
        requireActivity().finish()

        GameLinks.openGdpActivity(
            composeView.context,
            game.id,
            game.sharedMetadataUUID,
            GameTrackingInfo(
                game.id,
                game.unifiedEntityId,
                trackingInfo.requestId,
                position,
                0,
                trackingInfo.trackId,
                game.artworkKey
            )
        )
    }

    private fun onBack() {
        // Goes through the dispatcher so any registered back callbacks run before the default back
        // behavior.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * A non-null launch intent means the package is installed and has a launchable activity. That
     * case starts the game and logs true. Otherwise the Play Store web page opens and false is
     * logged.
     */
    private fun launchGame(content: GameDetailPageData, trackingInfo: GameTrackingInfo) {
        if (context?.packageManager?.getLaunchIntentForPackage(content.packageName) != null) {
            trackingClient.logLaunchOrInstall(trackingInfo, true)
            requireActivity().packageManager.getLaunchIntentForPackage(content.packageName)
                ?.let { intent ->
                    intent.putExtra("source", content.packageName)
                    intent.putExtra("sharedUuid", content.sharedUuid)
                    intent.putExtra("sharedMetadataUuid", content.sharedMetadataUUID)
                    requireActivity().startActivity(intent)
                    Log.d(logTag, "launching done for ${content.packageName}")
                }
        } else {
            trackingClient.logLaunchOrInstall(trackingInfo, false)
            val marketIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${content.packageName}"))
            // resolveActivity returns null when no app can handle the URL. In that case a short
            // toast is shown instead of starting anything.
            if (marketIntent.resolveActivity(requireActivity().packageManager) != null) {
                requireActivity().startActivity(marketIntent)
            } else {
                Log.e(logTag, "Unable to open browser")
                Toast.makeText(
                    requireContext(),
                    R.string.browser_unavailable,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Logged whether or not the store page actually opened.
            Log.d(logTag, "launching play store for ${content.packageName}")
        }
    }

    private fun shareGame(content: GameDetailPageData) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, content.gameName)
            // The shared text is the store URL that GameLinks builds from the package name and the
            // shared metadata id.
            putExtra(
                Intent.EXTRA_TEXT,
                GameLinks.buildPlayStoreUrl(content.packageName, content.sharedMetadataUUID)
            )
            type = "text/plain"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // The chooser lets the user pick the target app, and its title is the package name, not
        // the game name.
        startActivity(Intent.createChooser(sendIntent, content.packageName))
    }
}
