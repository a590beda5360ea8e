/*
 * Shows one static card inflated from interstitial_games_catalog_card and, each time it resumes,
 * sends a focus accessibility event from its heading. The binding exists only between onCreateView
 * and onDestroyView, and onResume relies on it being set.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R as NfgsdkResources
import com.netflix.nfgsdk.databinding.InterstitialGamesCatalogCardBinding

class InterstitialGamesCatalogCardFragment : Fragment() {
    private var binding: InterstitialGamesCatalogCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =
            inflater.inflate(
                NfgsdkResources.layout.interstitial_games_catalog_card, container, false
            )
        binding = InterstitialGamesCatalogCardBinding.bind(root)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onResume() {
        super.onResume()
        with(binding!!) {
            // TYPE_VIEW_FOCUSED from the heading lets accessibility services announce the card's
            // title whenever the card resumes.
            heading.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    companion object {
        val TAG = "nf_InterstitialGamesCatalogCardFragment_TAG"
    }
}
