/*
 * Builds the gate's screen in code: a FrameLayout that holds a ScrollView with a vertical, centred
 * list, and a spinner on top. Once the view exists, it takes the view model scoped to the
 * activity, observes its profiles and then asks it to fetch them. Each emission rebuilds the list
 * from scratch and hides the spinner. showProgress can be called from outside to block taps while
 * a selection is in flight.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The profiles gate's list: one [ProfileView] a profile of the account (the activity's view model
 * leaves kids profiles out); a tap selects it, or asks for its PIN when it is locked.
 */
class ProfilesGateFragment : Fragment() {
    /**
     * Set in onViewCreated before any item exists, so the click listeners can always reach it.
     */
    private lateinit var viewModel: ProfilesGateViewModel
    /**
     * Both views are null until onCreateView runs, and showProfiles and showProgress then do
     * nothing.
     */
    private var list: LinearLayout? = null
    private var progress: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val scroll = ScrollView(context)
        list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        scroll.addView(list)
        root.addView(scroll)
        progress = ProgressBar(context).apply { visibility = View.GONE }
        // Added after the scroll view, so the FrameLayout draws it above the list, centred.
        root.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the activity as owner means every fragment of that activity shares one view model,
        // and it outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), ProfilesGateViewModelFactory())[ProfilesGateViewModel::class.java]
        // Tied to the view's lifecycle, so updates stop once this view is destroyed.
        viewModel.profiles.observe(viewLifecycleOwner) { showProfiles(it) }
        // Called after the observer is in place, so the result has somewhere to go.
        viewModel.fetchProfilesList()
    }

    private fun showProfiles(profiles: List<UserProfile>) {
        // The view may not exist yet; then the emission is ignored.
        val list = list ?: return
        // Clearing first makes a second emission replace the items rather than append to them.
        list.removeAllViews()
        profiles.forEach { profile ->
            val item = ProfileView(requireContext())
            item.profileName.text = profile.profileName
            item.pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
            val handle = profile.fullHandle
            // A null or empty handle hides its container; the text is still set and stays unseen.
            item.profileHandleContainer.visibility = if (handle.isNullOrEmpty()) View.GONE else View.VISIBLE
            item.profileHandle.text = handle
            item.contentDescription = profile.profileName
            // Each listener captures its own profile, so a tap selects the profile that the item
            // shows.
            item.setOnClickListener { viewModel.selectProfile(profile) }
            list.addView(item)
        }
        // Hides the spinner and re-enables the items, for the case where a reload arrives while a
        // selection was showing progress.
        showProgress(false)
    }

    /** Shows the spinner over the list while a selection runs; the list stays but takes no taps. */
    fun showProgress(show: Boolean) {
        // Only the items present now are disabled; items added later start enabled.
        progress?.visibility = if (show) View.VISIBLE else View.GONE
        list?.let { container ->
            for (i in 0 until container.childCount) container.getChildAt(i).isEnabled = !show
        }
    }

    companion object {
        fun newInstance(): ProfilesGateFragment = ProfilesGateFragment()
    }
}
