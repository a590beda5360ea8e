/*
 * Supplies ViewPager2 with three interstitial cards created on demand by position; only the
 * profile card gets the adapter's avatar URL and profile name.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages through the handles, profile and games catalog interstitial cards.
 */
class HandleInterstitialPagerAdapter(
    fragment: InterstitialDialogFragment,
    @JvmField val avatarUrl: String?,
    @JvmField val profileName: String?
) : FragmentStateAdapter(fragment) {
    /**
     * Must match the positions createFragment handles.
     */
    override fun getItemCount(): Int = 3

    /**
     * Positions outside 0 to 2 throw, with the position in the message.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> InterstitialHandlesCardFragment()
        1 -> InterstitialProfileCardFragment.newInstance(avatarUrl, profileName)
        2 -> InterstitialGamesCatalogCardFragment()
        else -> throw Exception(
            InterstitialDialogFragment.decodeString("") + position + InterstitialDialogFragment.decodeString("")
        )
    }
}
