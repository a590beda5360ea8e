/*
 * Presents a dialog with a transparent window background holding a ViewPager2 whose pages come
 * from HandleInterstitialPagerAdapter, fed with an avatar URL and profile name passed through
 * newInstance arguments. onCreateView inflates and keeps the binding, onViewCreated wires the
 * adapter, page callback, buttons and tabs, and onDestroyView clears the binding, so binding!! is
 * only valid between those two. Each onStart opens a Logger presentation session and the next
 * onStop closes it. In landscape, or when CpuFrequencyMetricsCollector.getMetric returns true,
 * onActivityCreated narrows the dialog to a width percentage.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Presentation
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.util.ScreenUtils as CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.R as NfgsdkResources
import com.netflix.nfgsdk.databinding.InterstitialViewPagerBinding

class InterstitialDialogFragment : NetflixDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! read assumes the view
     * currently exists.
     */
    private var binding: InterstitialViewPagerBinding? = null
    /**
     * Holds the id returned by Logger.startSession between onStart and onStop; null means no
     * session is open.
     */
    private var presentationSessionId: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            NfgsdkResources.layout.interstitial_viewpager_layout,
            container,
            false
        )

        binding = InterstitialViewPagerBinding.bind(root)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }

    /**
     * Page 0 hides previous, page 2 swaps next for done, page 1 shows previous and next; any other
     * index leaves the buttons as they were.
     */
    private fun handleButtonVisibilityByPage(pageNo: Int) {
        val previousButton = binding!!.previousButton
        val nextButton = binding!!.nextButton
        val doneButton = binding!!.doneButton
        when (pageNo) {
            0 -> {
                // INVISIBLE rather than GONE keeps the previous button's space reserved on the
                // first page.
                previousButton.visibility = View.INVISIBLE
                nextButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE
            }

            1 -> {
                previousButton.visibility = View.VISIBLE
                nextButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE
            }

            2 -> {
                previousButton.visibility = View.VISIBLE
                nextButton.visibility = View.GONE
                doneButton.visibility = View.VISIBLE
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("Deprecation")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (CpuFrequencyMetricsCollector.getMetric(requireActivity()) ||
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            // 560dp as a share of the screen width, capped at 90%
            val usePixel =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    560f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            // Example: at density 2.75, 560dp is 1540px; on a 1080px-wide screen 1540*100/1080
            // truncates to 142 and is clamped to 90, while a 2400px width gives 64. The dp
            // conversion uses system metrics, the width uses this fragment's resources.
            val percent = usePixel * 100 / resources.displayMetrics.widthPixels
            val percentageClamped = percent.coerceAtMost(90)

            Log.set(TAG, "Interstitial dialog width percentage= $percentageClamped")
            setWidthPercent(percentageClamped)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Each onStart opens a fresh presentation session and onStop ends it, so starts and ends
        // pair up across repeated show and hide cycles.
        presentationSessionId = Logger.INSTANCE.startSession(
            Presentation(AppView.publicHandleEdModal, null)
        )
        Log.set(
            TAG,
            "startPresentationSession for education modal"
        )
        Log.set(TAG, "onStart: $TAG")
    }

    override fun onStop() {
        super.onStop()
        Log.set(TAG, "onStop: $TAG")
        presentationSessionId?.let {
            Logger.INSTANCE.endSession(it)
            Log.set(
                TAG,
                "endPresentationSession: ($presentationSessionId)"
            )
            // Clearing the id keeps a later onStop without a new onStart from ending the same
            // session twice.
            presentationSessionId = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either value is null when absent from arguments; both go unchecked to the pager adapter.
        val avatarUrl = arguments?.getString(AVATAR_URL)
        val profileName = arguments?.getString(PROFILE_NAME)

        val adapter = HandleInterstitialPagerAdapter(this, avatarUrl, profileName)
        val pager = binding!!.pager
        val nextButton = binding!!.nextButton
        val previousButton = binding!!.previousButton
        val doneButton = binding!!.doneButton
        val closeButton = binding!!.closeButton

        pager.adapter = adapter

        // Button visibility follows the selected page whether it changed by swipe or by button
        // tap.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                handleButtonVisibilityByPage(position)
                Log.set(TAG, "onPageSelected: pso = $position")
            }
        })
        nextButton.setOnClickListener {
            // Next is hidden on page 2 by handleButtonVisibilityByPage, and previous on page 0.
            pager.currentItem = pager.currentItem + 1
        }
        previousButton.setOnClickListener {
            pager.currentItem = pager.currentItem - 1
        }
        // Done and close both just dismiss; the open session then ends through onStop.
        doneButton.setOnClickListener {
            dismiss()
        }
        closeButton.setOnClickListener {
            dismiss()
        }
        // The empty configuration leaves tabs without text or icons; attaching keeps the tab row
        // and selected tab in step with the pager.
        TabLayoutMediator(binding!!.tabLayout, pager) { _, _ -> }.attach()
    }

    companion object {
        const val TAG = "nf_InterstitialDialogFragment_TAG"
        const val AVATAR_URL = "avatarUrl"
        const val PROFILE_NAME = "profileName"

        /** The code's hidden strings are not decoded: a hidden string stays as it is. */
        fun decodeString(s: String): String = s

        /**
         * Arguments travel in a Bundle so the fragment system can recreate the dialog with the
         * same avatar URL and profile name; null values are stored as given.
         */
        fun newInstance(
            avatarUrl: String?, profileName: String?
        ): InterstitialDialogFragment {
            val fragment = InterstitialDialogFragment()
            val bundle = Bundle().apply {
                putString(AVATAR_URL, avatarUrl)
                putString(PROFILE_NAME, profileName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
