/*
 * Builds DiscoveryViewModel instances for ViewModelProvider, passing the held discoveryRepo,
 * discoveryCl and menuSettingType together with a new SdkAuthRepository created on every call.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.menu.MenuSettingType

class DiscoveryViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts DiscoveryViewModel or any supertype of it, such as ViewModel itself, so the
        // unchecked cast to T holds.
        if (modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DiscoveryViewModel(
                discoveryRepo,
                SdkAuthRepository(),
                discoveryCl,
                menuSettingType
            ) as T
        }
        // Any other requested class, including a subclass of DiscoveryViewModel, ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
