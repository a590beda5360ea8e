/*
 * Shows a static card inflated from interstitial_handles_card, keeping its binding only while its
 * view exists, from onCreateView to onDestroyView.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R as NfgsdkResources
import com.netflix.nfgsdk.databinding.InterstitialHandlesCardBinding

class InterstitialHandlesCardFragment : Fragment() {
    private var binding: InterstitialHandlesCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned view to its
        // container itself.
        val root = inflater.inflate(NfgsdkResources.layout.interstitial_handles_card, container, false)
        binding = InterstitialHandlesCardBinding.bind(root)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onResume() {
        super.onResume()
        with(binding!!) {
            // Each resume re-sends a focus event from the heading so accessibility services can
            // move to this card's title again.
            heading.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    companion object {
        val TAG = "nf_InterstitialHandleEducationCardFragment_TAG"
    }
}
