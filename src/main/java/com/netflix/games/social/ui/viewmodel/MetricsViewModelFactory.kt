/*
 * Hands ViewModelProvider view models built from the stored repo and view, so each instance gets
 * the same dependencies.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

internal class MetricsViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(t: Class<T>): T {
        // isAssignableFrom is true when t is SocialViewModel or one of its supertypes; any other
        // class throws.
        if (t.isAssignableFrom(SocialViewModel::class.java))
            return SocialViewModel(repo, view,
            ) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
