/*
 * Shows a card with a profile's avatar and name, both read from arguments under the keys
 * InterstitialDialogFragment defines and written by newInstance. The views are filled once in
 * onCreateView; the binding lives until onDestroyView, and each onResume sends a focus
 * accessibility event from the heading.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R as NfgsdkResources
import com.netflix.nfgsdk.databinding.InterstitialProfileCardBinding
import androidx.core.content.ContextCompat

class InterstitialProfileCardFragment : Fragment() {
    private var binding: InterstitialProfileCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(NfgsdkResources.layout.interstitial_profile_card, container, false)
        binding = InterstitialProfileCardBinding.bind(root)

        val avatarUrl = arguments?.getString(InterstitialDialogFragment.AVATAR_URL)
        val profileName = arguments?.getString(InterstitialDialogFragment.PROFILE_NAME)

        // The avatar is loaded only while an activity is attached, since loading the bundled
        // super_gal drawable needs its context; without one the avatar is left untouched.
        activity?.let { currentActivity ->
            binding!!.profileInfo.apply {
                avatar.showImage(avatarUrl, ContextCompat.getDrawable(currentActivity, NfgsdkResources.drawable.super_gal))
            }
        }
        // A missing name sets the field to an empty string.
        binding!!.profileInfo.name.text = profileName ?: ""

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onResume() {
        super.onResume()
        with(binding!!) {
            heading.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    companion object {
        const val TAG = "nf_InterstitialProfileCardFragment_TAG"

        /**
         * Stores both values, nulls included, under the dialog's keys so onCreateView can read
         * them back after recreation.
         */
        fun newInstance(
            avatarUrl: String?, profileName: String?
        ): InterstitialProfileCardFragment {
            val fragment = InterstitialProfileCardFragment()
            val bundle = Bundle().apply {
                putString(InterstitialDialogFragment.AVATAR_URL, avatarUrl)
                putString(InterstitialDialogFragment.PROFILE_NAME, profileName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
