package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.StateFlow

/** The profile that the profile gate asks the player to confirm (null until it is known). */
typealias ProfileGateProfile = StateFlow<UserProfile?>
