/*
 * Supplies WelcomeViewModel to ViewModelProvider, and any other requested class throws
 * IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

/**
 * Factory for creating WelcomeViewModel instances.
 */
class WelcomeViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(WelcomeViewModel::class.java) -> {
                // Each call builds a new SdkAuthRepository, so view models made by this factory
                // share no repository instance.
                val sdkAuthRepository = SdkAuthRepository()
                WelcomeViewModel(sdkAuthRepository) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
