/*
 * Supplies ViewModelProvider with a ProfilesGateViewModel that is backed by a fresh
 * ProfilesGateRepositoryImpl.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

class ProfilesGateViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes for supertypes of ProfilesGateViewModel, so the cast to T holds.
        // Any other class falls through to the exception.
        if (modelClass.isAssignableFrom(ProfilesGateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProfilesGateViewModel(ProfilesGateRepositoryImpl()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
