/*
 * Holds the inputs for the landscape discovery home in one value: user type, social flags, upsell
 * and sign-up switches, connectivity and view state.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

/**
 * Only userType has no default and may be null; the others default to online, sign-up off and
 * upsell allowed.
 */
private data class DiscoveryHomeLandscapeParameters(
  val userType: UserType?,
  val socialFeatureFlags: SocialFeatureFlags = SocialFeatureFlags.defaults(),
  val allowUpsellToRegisteredGuest: Boolean = true,
  val allowSignUp: Boolean = false,
  val internetState: InternetState = InternetState.ONLINE,
  val discoveryViewState: DiscoveryViewState = DiscoveryViewState(),
)
