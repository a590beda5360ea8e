/*
 * Creates KidsWelcomeViewModel through the saved-state factory API. The SavedStateHandle, key and
 * defaultArgs play no part in building the view model. Any caller's modelClass that is not
 * assignable from KidsWelcomeViewModel gets an IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.savedstate.SavedStateRegistryOwner
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepositoryImpl
import com.netflix.mediaclient.service.GameFeaturesAgent as DiscoveryAgent

/**
 * KidsWelcomeViewModelFactory, builds a WelcomeRepository from the DiscoveryAgent for KidsWelcomeViewModel.
 */
class KidsWelcomeViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * create looks up the agent stored under agentKey and casts it to DiscoveryAgent. It checks
     * modelClass and wraps the agent's discoveryUiAgent in a WelcomeRepositoryImpl.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Each step of this chain is null-safe, so a missing platform, services, agents map or
        // entry all give null here.
        val agent = NetflixPlatformProvider.getNetflixPlatform()?.platformServices?.agents?.get(agentKey)
        
        // The cast comes before the model class check, so it runs even for requests that are then
        // rejected.
        val discoveryAgent = agent as DiscoveryAgent
        // isAssignableFrom accepts KidsWelcomeViewModel itself or any supertype such as ViewModel,
        // which keeps the unchecked cast to T on return valid.
        if (!modelClass.isAssignableFrom(KidsWelcomeViewModel::class.java)) {
            throw IllegalArgumentException(unsupportedModelMessage)
        }
        return KidsWelcomeViewModel(WelcomeRepositoryImpl(discoveryAgent.discoveryUiAgent)) as T
    }

    companion object {
        private const val agentKey = "GameFeaturesAgent"
        private const val unsupportedModelMessage = ""
    }
}
