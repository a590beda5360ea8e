/*
 * Builds IdentityViewModel with a new IdentityRepositoryImpl for ViewModelProvider; any other
 * requested class throws IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IdentityViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches IdentityViewModel itself or any supertype it can be assigned to.
        if (modelClass.isAssignableFrom(IdentityViewModel::class.java)) {
            val client = IdentityRepositoryImpl()
            return IdentityViewModel(client) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
