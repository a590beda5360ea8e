/*
 * ViewModelProvider factory that builds a SocialHubViewModel from the stored repo and AppView when
 * the requested class is SocialHubViewModel or one of its supertypes. Any other class throws
 * IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class ConfirmViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SocialHubViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            SocialHubViewModel(repo, view) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
