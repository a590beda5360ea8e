/*
 * Builds MetricsViewModel instances for a ViewModelProvider from the SocialRepo and AppView held
 * at construction; a request for any other class throws IllegalArgumentException.
 */
package com.netflix.games.social.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class MetricsViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView
) : ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked at runtime because of type erasure; the isAssignableFrom
     * test below is what makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MetricsViewModel::class.java)) {
            return MetricsViewModel(repo, view) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
