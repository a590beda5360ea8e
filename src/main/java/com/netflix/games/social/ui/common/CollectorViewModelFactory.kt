/*
 * Builds CollectorViewModel instances for a ViewModelProvider, passing the SocialRepo and AppView
 * given at construction into each one; a request for any other class throws
 * IllegalArgumentException.
 */
package com.netflix.games.social.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class CollectorViewModelFactory (
    private val repo: SocialRepo,
    private val view: AppView
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for CollectorViewModel or any supertype of it, such as ViewModel, because the
        // returned object can stand in for either.
        if (modelClass.isAssignableFrom(CollectorViewModel::class.java)) {
            return CollectorViewModel(repo, view) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
