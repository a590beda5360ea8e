/*
 * Hosts the menu screen in Compose and connects the host activity's callbacks to a shared
 * MenuSettingsViewModel. onCreateView gets the view model from the activity scope and starts the
 * profile and about-game fetches. It then attaches the action handler to view-model events, pushes
 * the current network state and returns a ComposeView that renders Menu2Screen. The loading,
 * profile and network callbacks all forward to viewModel. Because of this, they depend on
 * onCreateView having run first.
 */
package com.netflix.mediaclient.ui.menu.menu2

import achievements.AchievementsRepoImpl
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.util.NetworkUtil
import imagerepo.BaseAgent
import logging.LogComponent
import platform.NgpLoginClient
import profile.NgpProfile
import theme.DeviceInfoTask
import unnamed.GameFeaturesProvider

class Menu2Fragment : NetflixFragment(), MenuActivityCallbacks {

    /**
     * Built lazily, so the platform lookup runs only when onCreateView first hands the repo to the
     * factory.
     */
    private val achievementsRepoLazy = lazy { createAchievementsRepo() }

    private val imageCache = GameFeaturesProvider.createGameFeatures()

    private val preferenceStore = NgpProfile.createNgpPreferenceStore()

    private val menuCl = MenuCL(NetflixPlatformProvider.getGamePlaySessionId())

    private val discoveryClient = DiscoveryClImpl()

    /**
     * Assigned only in onCreateView and only when an activity is attached; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MenuSettingsViewModel

    /**
     * Lazy because creation calls requireActivity; its first read happens inside setContent, after
     * the fragment is attached.
     */
    private val imageRepositoryLazy = lazy { createImageRepository(this) }

    /**
     * Lazy because the handler's constructor reads viewModel, so the first access must come after
     * viewModel is assigned.
     */
    private val menuActionHandlerLazy = lazy { createMenuActionHandler(this) }

    internal val menuActionHandler: MenuActionHandler
        get() = menuActionHandlerLazy.value

    override fun showLoadingScreen() {
        viewModel.setLoadingForCompose(true)
    }

    override fun hideLoadingScreen() {
        viewModel.setLoadingForCompose(false)
    }

    override fun fetchProfilesList() {
        viewModel.fetchProfilesList()
    }

    override fun refreshProfilesList() {
        viewModel.refreshProfilesList()
    }

    /**
     * requireContext throws if the fragment is not attached to a context.
     */
    fun fetchAboutGameInfo() {
        viewModel.fetchAboutGameInfo(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is scoped to the activity, so fragments of that activity share one view
        // model; the factory is used only when none exists yet.
        activity?.let {
            viewModel = ViewModelProvider(
                it,
                MenuSettingsViewModelFactory(
                    achievementsRepoLazy.value,
                    imageCache,
                    discoveryClient,
                    preferenceStore
                )
            ).get(MenuSettingsViewModel::class.java)
        }

        fetchProfilesList()
        fetchAboutGameInfo()

        // This is the first access of menuActionHandler, so the handler is built here with the
        // view model already assigned; the method references let it toggle loading.
        menuActionHandler.observeMenuSettingsViewModelEvents(
            this@Menu2Fragment,
            menuCl,
            ::showLoadingScreen,
            ::hideLoadingScreen
        )

        // Seeds the network state before the UI is composed.
        viewModel.onNetworkChange(
            NetworkUtil.getNetworkState(activity)
        )

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.d_2.b)
            setContent {
                // The image repository is provided outermost, so the themed content and
                // Menu2Screen can both read it.
                BaseAgent.ProvideImageRepository(imageRepositoryLazy.value) {
                    DeviceInfoTask.ThemedContent {
                        Menu2Screen(viewModel)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-reads the network state on every start, because it may have changed while the
        // fragment was stopped.
        viewModel.onNetworkChange(
            NetworkUtil.getNetworkState(activity)
        )
    }

    override fun onNetworkChange() {
        viewModel.onNetworkChange(
            NetworkUtil.getNetworkState(activity)
        )
    }

    override fun willStartHandleCreationFlow(): Boolean {
        return menuActionHandler.checkForceHandleCreation()
    }

    companion object : LogComponent(decodeString("")) {
        const val TAG = ""

        fun newInstance() = Menu2Fragment()

        /**
         * The cast throws ClassCastException if the host activity is not a NetflixActivity.
         */
        private fun createMenuActionHandler(menuFragment: Menu2Fragment) = MenuActionHandler(
            menuSettingsViewModel = menuFragment.viewModel,
            netflixActivity = menuFragment.requireActivity() as NetflixActivity
        )

        private fun createImageRepository(fragment: Menu2Fragment): ImageRepository {
            return ImageRepository.factory.forActivity(fragment.requireActivity())
        }

        // Looks up the login agent on the platform; the repo is built with a null client when it is missing.
        private fun createAchievementsRepo(): AchievementsRepo {
            // A null at any link of the safe-call chain, or an agent of another type, gives a null
            // login client.
            val agent = NetflixPlatformProvider.getNetflixPlatform()?.services?.agents?.get(decodeString(""))
            return AchievementsRepoImpl((agent as? NgpLoginClient)?.loginClient)
        }
    }
}

/**
 * Null until the first decodeString call; after that it keeps the table for later calls.
 */
private var decodeTable: CharArray? = null

// Builds the key table on first use and XORs each character of the input against it.
private fun decodeString(s: String): String {
    if (decodeTable == null) {
        val table = CharArray(32767)
        var value = 3
        for (index in 0 until 32767) {
            // Every entry lies in 0..62; for example, index 0 gives (3 + 3 + 107) % 63 = 50, then
            // index 1 gives (50 + 51 + 107) % 63 = 19.
            value = (value + (value xor index) + 107) % 63
            table[index] = value.toChar()
        }
        decodeTable = table
    }
    val table = decodeTable!!
    // result starts as all zero chars, so the addition below contributes nothing. Inputs longer
    // than 32767 chars would index past the table.
    val result = CharArray(s.length)
    val chars = s.toCharArray()
    for (index in s.indices) {
        // Each output char is the input char XOR the table entry; for example, code 65 at index 0
        // gives 65 xor 50 = 115.
        result[index] = (result[index].code + (chars[index].code xor table[index].code)).toChar()
    }
    return String(result)
}
