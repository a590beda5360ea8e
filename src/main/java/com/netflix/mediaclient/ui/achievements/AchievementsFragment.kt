/*
 * Builds the achievements screen from a layout binding and drives it from LiveData on a view model
 * shared through the host activity. onCreateView reads the recent IDs from the arguments, inflates
 * the binding and obtains the view model. Only then does setUpViews hook three Epoxy lists, the
 * count text, section titles and the offline banner to observers. Loading events dim and disable
 * the lists while a progress bar shows, and connectivity reaches the view model as an offline flag
 * that the binders turn into visibility and opacity. Create the fragment through newInstance,
 * because onCreateView requires a non-null arguments bundle.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.NetworkUtils as ConnectivityUtils
import com.netflix.mediaclient.util.InsetsUtils
import com.netflix.mediaclient.util.ViewSpacing
import com.netflix.nfgsdk.R as NfgsdkResources
import com.netflix.nfgsdk.databinding.AchievementsFragmentBinding
import kotlin.collections.toHashSet

/**
 * Fragment that shows the user's achievements: a list of all achievements with sublist titles,
 * plus horizontal "Unlocked" and "Locked" lists.
 */
class AchievementsFragment : NetflixFragment() {

    /**
     * Assigned in onCreateView only when the fragment has an activity; setUpViews and
     * onNetworkChange read it and throw if it was never assigned.
     */
    private lateinit var viewModel: AchievementsViewModel
    private lateinit var binding: AchievementsFragmentBinding
    /**
     * Resolved when the fragment is constructed, and handed to the factory that builds the view
     * model.
     */
    private val achievementsRepo: AchievementsRepo = AchievementsRepoProvider.getRepository()
    /**
     * Copied from the arguments as a HashSet, so duplicate IDs collapse; it stays null when no
     * list was supplied.
     */
    private var recentAchievementIds: Set<String>? = null

    /**
     * Lazy, so the resource is read on first offline binding rather than at construction, when
     * resources are not yet available.
     */
    private val offlineOpacity: Float by lazy { readOfflineOpacity() }

    /**
     * Nullable because findViewById returns null if the layout has no view with that ID; every use
     * goes through a safe call.
     */
    private var loadingView: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Snapshots the root's current padding and margins for the insets helper; margins default
        // to 0 when the layout params are null or are not MarginLayoutParams.
        fun  readInsets(view: NestedScrollView): ViewSpacing {
                val layoutParams = view.layoutParams
                val paddingTop = view.paddingTop
                val paddingBottom = view.paddingBottom
                val paddingLeft = view.paddingLeft
                val paddingRight = view.paddingRight
                val layoutParams1 = layoutParams as? ViewGroup.MarginLayoutParams
                val layoutMarginTop = layoutParams1?.topMargin ?: 0
                val layoutMarginBottom = layoutParams1?.bottomMargin ?: 0
                val layoutMarginLeft = layoutParams1?.leftMargin ?: 0
                val layoutMarginRight = layoutParams1?.rightMargin ?: 0
                return ViewSpacing(
                    paddingTop = paddingTop,
                    paddingBottom = paddingBottom,
                    paddingLeft = paddingLeft,
                    paddingRight = paddingRight,
                    layoutMarginTop = layoutMarginTop,
                    layoutMarginBottom = layoutMarginBottom,
                    layoutMarginLeft = layoutMarginLeft,
                    layoutMarginRight = layoutMarginRight
                )
        }

        // Reads the binding field and the recentAchievementIds field rather than only its
        // parameter, so both must be assigned before it runs.
        fun setUpViews(metric: AchievementsFragmentBinding) {
            val backButton = metric.backButton
            // Routed through the back-press dispatcher so any registered back callbacks run before
            // the default back behaviour.
            backButton.setOnClickListener {
                this.onBackClicked(it)
            }

            // Loading state visibility
            viewModel.navigateTo.observe(viewLifecycleOwner) { event ->
                applyEvent(event)
            }

            // Achievement count display
            viewModel.achievementCount.observe(viewLifecycleOwner) { count ->
                val countView = binding.achievementCount
                // For example, unlocked 3 and total 10 fill the named placeholders of both the
                // visible text and the accessibility description; a total of 0 hides the count
                // entirely.
                if (count.total > 0) {
                    countView.visibility = View.VISIBLE
                    // ICU MessageFormat with named placeholders
                    val message = MessageFormat.format(
                        getString(NfgsdkResources.string.achievement_count_unlock_over_total),
                        mapOf(
                            "unlocked" to count.unlocked,
                            "total" to count.total
                        )
                    )
                    countView.text = message

                    val a11y = MessageFormat.format(
                        getString(NfgsdkResources.string.achievement_count_unlock_over_total_a11y),
                        mapOf(
                            "unlocked" to count.unlocked,
                            "total" to count.total
                        )
                    )
                    countView.contentDescription = a11y
                } else {
                    countView.visibility = View.GONE
                }
            }
            // All achievements list
            binding.allList?.let { allList ->
                val controller = AchievementsEpoxyController(
                    requireContext(),
                    recentAchievementIds,
                    true,
                    )
                // Like the unlocked list below, it gets the glow decoration; the locked list is
                // created without one.
                allList.adapter = controller.adapter
                allList.addItemDecoration(GlowShadowItemDecoration(requireContext()))

                // Sublist titles attached to the list
                val headerContainer = binding.sublistContainer
                if (headerContainer != null) {
                    // Built only when the layout contains the sublist container, so layouts
                    // without it get the list alone.
                    val titlesController = SublistTitlesController(headerContainer, controller)
                    titlesController.attach(allList)
                }

                // allAchievements is observed a second time for the offline banner below, so each
                // state reaches both observers.
                viewModel.allAchievements.observe(viewLifecycleOwner) { state ->
                    bindAllAchievements(controller, allList, state)
                }
            }

            // Offline state banner
            binding.offlineBanner?.let { banner ->
                viewModel.allAchievements.observe(viewLifecycleOwner) { state ->
                    updateOfflineBanner(banner, state)
                }
            }

            // Section titles
            binding.unlockedHeader?.title?.apply {
                text = getString(NfgsdkResources.string.achievement_list_title_unlocked)
                contentDescription = getString(NfgsdkResources.string.achievement_list_title_unlocked_a11y)
            }
            binding.lockedHeader?.title?.apply {
                text = getString(NfgsdkResources.string.achievement_list_title_locked)
                contentDescription = getString(NfgsdkResources.string.achievement_list_title_locked_a11y)
            }

            // Unlocked achievements list
            binding.unlockedList?.let { unlockedList ->
                unlockedList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Receives the same recent IDs as the all-achievements controller but omits the
                // third argument.
                val controller = AchievementsEpoxyController(
                    requireContext(),
                    recentAchievementIds,
                    )
                unlockedList.adapter = controller.adapter
                unlockedList.addItemDecoration(GlowShadowItemDecoration(requireContext()))
                viewModel.unlockedAchievements.observe(viewLifecycleOwner) { state ->
                    bindUnlockedAchievements(controller, unlockedList, state)
                }
            }

            // Locked achievements list
            binding.lockedList?.let { lockedList ->
                lockedList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // No recent IDs are passed for the locked list.
                val controller = AchievementsEpoxyController(requireContext())
                lockedList.adapter = controller.adapter
                viewModel.lockedAchievements.observe(viewLifecycleOwner) { state ->
                    bindLockedAchievements(controller, lockedList, state)
                }
            }

            // On recreation the activity-scoped view model still holds its data, so fetching only
            // on first creation avoids a repeat request.
            if (savedInstanceState == null) {
                viewModel.fetchAchievements()
            }
            // Pushes the current connectivity once at setup so the first states already carry the
            // right offline flag.
            onNetworkChange()
        }
        // Throws if the fragment was not created with an arguments bundle, as newInstance always
        // provides.
        val `arguments` = arguments!!
        val recentAchievementIds = getRecentAchievementIds(
            `arguments`
        )
        // Must come before setUpViews, which passes this field into the list controllers when it
        // builds them.
        this.recentAchievementIds = recentAchievementIds?.toHashSet()
        binding = AchievementsFragmentBinding.bind(
            inflater.inflate(NfgsdkResources.layout.achievements_fragment, container, false)
        )
        // Looked up by ID on the root rather than through a binding property.
        loadingView = binding.root.findViewById<ProgressBar>(NfgsdkResources.id.loading_view)

        val activity = activity
        if (activity != null) {
            // The factory is used only if no AchievementsViewModel exists yet in the activity's
            // store; otherwise get returns the existing instance.
            val viewModelFactory = AchievementsViewModelFactory(achievementsRepo)
            this.viewModel = ViewModelProvider(activity, viewModelFactory).get(AchievementsViewModel::class.java)
        }
        // Runs after the binding and view model are assigned, because the nested setup reads both.
        setUpViews(binding)
        val root = binding.root
        // The lambda re-reads the root's padding and margins through readInsets each time the
        // helper asks for them.
        InsetsUtils.applySystemWindowInsets(
            root,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
        ) { readInsets(root) }
        return root
    }

    /**
     * Call this method to update the status of the network.
     */
    fun onNetworkChange() {
        // The flag passed is "offline", so a connected device sends false; requireActivity throws
        // if the fragment is detached.
        viewModel.handleNetworkChange(!ConnectivityUtils.isConnected(requireActivity()))
    }

    /**
     * Binds the unlocked achievements; the title and the list are hidden when there is no data.
     */
    private fun bindUnlockedAchievements(
        controller: AchievementsEpoxyController,
        list: EpoxyRecyclerView,
        state: AchievementsState,
    ) {
        // The controller always gets the state, even when empty, so it rebuilds from the latest
        // data before visibility is decided.
        controller.setData(state)
        updateVisibility(state, list, binding.unlockedHeader?.title)
    }

    private fun bindLockedAchievements(
        controller: AchievementsEpoxyController,
        list: EpoxyRecyclerView,
        state: AchievementsState,
    ) {
        controller.setData(state)
        updateVisibility(state, list, binding.lockedHeader?.title)
    }

    private fun bindAllAchievements(
        controller: AchievementsEpoxyController,
        list: EpoxyRecyclerView,
        state: AchievementsState,
    ) {
        controller.setData(state)
        // Here the header is the sublist container, so an empty state hides the sublist titles
        // along with the list.
        updateVisibility(state, list, binding.sublistContainer)
    }

    /**
     * Update visibility of the header and list based on the data.
     */
    private fun updateVisibility(
        state: AchievementsState,
        list: RecyclerView?,
        header: View?,
    ) {
        header?.apply {
            // For example, an offline state with two achievements shows the header at the offline
            // opacity and the list at its current alpha, and an empty state hides both.
            visibility = if (state.achievements.isNotEmpty()) View.VISIBLE else View.GONE
            // Only the header is faded for offline; list alpha is left to applyEvent.
            alpha = if (state.offline) offlineOpacity else 1f
        }
        list?.apply {
            visibility = if (state.achievements.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun updateOfflineBanner(
        banner: LinearLayout,
        state: AchievementsState,
    ) {
        // Depends only on the offline flag, so the banner can show even when the lists are hidden
        // for being empty.
        banner.visibility = if (state.offline) View.VISIBLE else View.GONE
    }

    private fun applyEvent(event: AchievementsViewModel.Event) {
        when (event) {
            // Dims every list and the sublist container to 0.4 and disables them while the
            // progress bar shows.
            AchievementsViewModel.Event.Loading -> {
                binding.allList?.apply {
                    alpha = 0.4f
                    isEnabled = false
                }
                binding.unlockedList?.apply {
                    alpha = 0.4f
                    isEnabled = false
                }
                binding.lockedList?.apply {
                    alpha = 0.4f
                    isEnabled = false
                }
                // Sublist container opacity matches all list
                binding.sublistContainer?.apply {
                    alpha = 0.4f
                    isEnabled = false
                }
                loadingView?.visibility = View.VISIBLE
            }
            // Restores full opacity and enabled state; this also clears any offline fade on the
            // sublist container until the next allAchievements state reapplies it.
            AchievementsViewModel.Event.Loaded -> {
                binding.allList?.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
                binding.unlockedList?.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
                binding.lockedList?.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
                // Sublist container opacity matches all list
                binding.sublistContainer?.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
                loadingView?.visibility = View.GONE
            }
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * resolveRefs is true, so a resource that points to another value is followed to its final
     * value.
     */
    private fun readOfflineOpacity(): Float {
        val value = TypedValue()
        resources.getValue(
            NfgsdkResources.integer.achievement_card_offline_opacity,
            value,
            true
        )
        // getFloat interprets the TypedValue's raw data as a float.
        return value.getFloat()
    }

    companion object : LogTag("AchievementsFragment") {
        const val TAG = "AchievementsFragment"
        private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS = "AchievementsFragment_ARG_KEY_RECENT_ACHIEVEMENT_IDS"

        /**
         * @param recentAchievementIds IDs of recent achievements, passed on to the list controllers
         */
        fun newInstance(recentAchievementIds: ArrayList<String>? = null): AchievementsFragment {
            val fragment = AchievementsFragment()
            val args = Bundle()
            // A null list is stored as null, so getRecentAchievementIds later returns null and
            // recentAchievementIds stays null.
            args.putStringArrayList(ARG_KEY_RECENT_ACHIEVEMENT_IDS, recentAchievementIds)
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns null when the key is absent or was stored with a null list.
         */
        private fun getRecentAchievementIds(bundle: Bundle) =
            bundle.getStringArrayList(ARG_KEY_RECENT_ACHIEVEMENT_IDS)
    }
}
