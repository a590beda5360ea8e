/*
 * Supplies the portrait discovery home parameter combinations that Compose previews iterate over,
 * one preview per element. Each element starts from the parameter class defaults and overrides
 * only the user type plus at most one other field. That way each case differs from the member,
 * guest or registered guest baseline in a single dimension, such as achievements, upsell, sign-up,
 * social flags, connectivity or loading state.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Implements PreviewParameterProvider, whose values are handed one at a time to a preview that
 * references this provider.
 */
internal class DiscoveryHomePortraitParametersWrapperProvider :
    PreviewParameterProvider<DiscoveryHomePortraitParameters> {
    /**
     * sequenceOf receives all instances as varargs, so every one is built when the provider is
     * created, not lazily on iteration. The SocialFeatureFlags() entries use the no-argument
     * constructor instead of the defaults() value the parameter class falls back to.
     * DiscoveryViewState(null, LoadingState.ERROR) covers the error loading state.
     */
    override val values: Sequence<DiscoveryHomePortraitParameters> =
        sequenceOf(
            DiscoveryHomePortraitParameters(
                userType = UserType.MEMBER,
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.MEMBER,
                showAchievements = false,
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.GUEST,
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.GUEST,
                allowUpsellToRegisteredGuest = false,
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.REGISTERED_GUEST,
                allowSignUp = true
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.REGISTERED_GUEST,
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.MEMBER,
                socialFeatureFlags = SocialFeatureFlags()
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.GUEST,
                socialFeatureFlags = SocialFeatureFlags()
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.MEMBER,
                internetState = InternetState.OFFLINE
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.GUEST,
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.MEMBER,
                discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR)
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.MEMBER,
                socialFeatureFlags = SocialFeatureFlags()
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.GUEST,
                socialFeatureFlags = SocialFeatureFlags()
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.MEMBER,
                internetState = InternetState.OFFLINE
            ),
            DiscoveryHomePortraitParameters(
                userType = UserType.MEMBER,
                discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR)
            ),
        )
}
