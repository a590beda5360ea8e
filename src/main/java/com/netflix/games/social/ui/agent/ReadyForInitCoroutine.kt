package com.netflix.games.social.ui.agent

import com.netflix.games.social.config.SocialConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Loads the SDK config (if an agent is available), stores its value and continues on the UI context.
internal suspend fun CoroutineScope.readyForInit(owner: SocialUiAgentImpl) {
    val sdkConfigAgent = SocialUiAgentImpl.getSdkConfigAgent(owner)
    val cloudStorageService = sdkConfigAgent?.fetchConfig()

    // Runs even when there is no config agent, in which case SocialConfig.update receives null.
    SocialConfig.update(cloudStorageService?.getValue())

    launch(SocialUiAgentImpl.getUiContext(owner)) {
        WebvieConfigCoroutine(cloudStorageService, owner)
    }
}
