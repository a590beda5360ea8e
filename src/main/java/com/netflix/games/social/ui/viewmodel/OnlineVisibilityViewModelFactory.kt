/*
 * Factory that builds SocialSettingsViewModel instances from the repo and AppView it was given,
 * for use with ViewModelProvider.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

/**
 * Factory class for instantiating [SocialSettingsViewModel]
 */
class OnlineVisibilityViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for SocialSettingsViewModel and for any of its supertypes, such as ViewModel
        // itself. Every other class throws.
        return if (modelClass.isAssignableFrom(SocialSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            SocialSettingsViewModel(repo, view) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
