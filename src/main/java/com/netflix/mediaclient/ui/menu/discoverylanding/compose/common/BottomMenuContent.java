/*
 * Holds eight values fixed at construction. Each time it is invoked as a two-argument Kotlin
 * function, it passes them plus the Composer and Integer it receives to BottomMenuKt.size and
 * returns that result.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.w_2;

import com.netflix.games.social.ui.SocialFeatureFlags;
import com.netflix.mediaclient.service.user.UserType;
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.O_2;

public final class BottomMenuContent implements Function2 {
    public final SocialFeatureFlags socialFlags;
    public final O_2 uiState;
    public final String profileName;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    public final UserType userType;
    public final Function0 onClose;
    public final w_2 lifecycleOwner;
    public final Modifier modifier;

    public BottomMenuContent(SocialFeatureFlags socialFlags, O_2 uiState, String profileName, DiscoveryMenuFragmentEventHandler eventHandler, UserType userType, Function0 onClose, w_2 lifecycleOwner, Modifier modifier) {
        this.socialFlags = socialFlags;
        this.uiState = uiState;
        this.profileName = profileName;
        this.eventHandler = eventHandler;
        this.userType = userType;
        this.onClose = onClose;
        this.lifecycleOwner = lifecycleOwner;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException; these
        // two are the only arguments that can differ between calls, since the rest come from final
        // fields.
        return BottomMenuKt.size(this.socialFlags, this.uiState, this.profileName, this.eventHandler, this.userType, this.onClose, this.lifecycleOwner, this.modifier, (Composer) p1, (Integer) p2);
    }
}
