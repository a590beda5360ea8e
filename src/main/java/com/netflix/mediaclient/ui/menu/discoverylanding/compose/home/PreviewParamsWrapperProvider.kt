/*
 * Supplies Compose previews with a fixed sequence of DiscoveryHomeLandscapeParameters that vary
 * user type, My Stuff visibility, social feature flags, connectivity and view state, so a preview
 * bound to this provider renders once per entry. Each entry sets only the named arguments and
 * takes the parameter class's defaults for the rest.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

private class PreviewParamsWrapperProvider : PreviewParameterProvider<DiscoveryHomeLandscapeParameters> {
    /**
     * Previews render in sequence order; the error entries pass null as the first
     * DiscoveryViewState argument together with LoadingState.ERROR.
     */
    override val values = sequenceOf(
        DiscoveryHomeLandscapeParameters(userType = UserType.MEMBER),
        DiscoveryHomeLandscapeParameters(userType = UserType.GUEST),
        DiscoveryHomeLandscapeParameters(userType = UserType.GUEST, shouldShowMyStuff = false),
        DiscoveryHomeLandscapeParameters(userType = UserType.REGISTERED_GUEST),
        DiscoveryHomeLandscapeParameters(userType = UserType.MEMBER, socialFeatureFlags = SocialFeatureFlags()),
        DiscoveryHomeLandscapeParameters(userType = UserType.GUEST, socialFeatureFlags = SocialFeatureFlags()),
        DiscoveryHomeLandscapeParameters(userType = UserType.MEMBER, internetState = InternetState.OFFLINE),
        DiscoveryHomeLandscapeParameters(userType = UserType.GUEST),
        DiscoveryHomeLandscapeParameters(userType = UserType.MEMBER, viewState = DiscoveryViewState(null, LoadingState.ERROR)),
        DiscoveryHomeLandscapeParameters(userType = UserType.MEMBER, socialFeatureFlags = SocialFeatureFlags()),
        DiscoveryHomeLandscapeParameters(userType = UserType.GUEST, socialFeatureFlags = SocialFeatureFlags()),
        DiscoveryHomeLandscapeParameters(userType = UserType.MEMBER, internetState = InternetState.OFFLINE),
        DiscoveryHomeLandscapeParameters(userType = UserType.MEMBER, viewState = DiscoveryViewState(null, LoadingState.ERROR))
    )
}
