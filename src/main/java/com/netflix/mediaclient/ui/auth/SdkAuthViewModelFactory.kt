/*
 * Builds the auth screen's view model through the saved-state factory, so each instance gets its
 * own SavedStateHandle and a new SdkAuthRepository.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SdkAuthViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel::class passes, while
        // any other subclass throws.
        if (!modelClass.isAssignableFrom(SdkAuthViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return SdkAuthViewModel(SdkAuthRepository(), handle) as T
    }
}
