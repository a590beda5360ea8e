/*
 * Holds the kids welcome image state as a StateFlow of Async<KidsImageUrlData>, filled once at
 * construction by fetchKidsImageUrl. Each fetch sets Loading, then at once a Success built from
 * defaultImageUrl. Tracking info is attached only when the companion flag imageLoadSuccessOverride
 * is true.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.ui.auth.welcome.KidsImageUrlData
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepository
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * KidsWelcomeViewModel, shares the kids welcome image state.
 */
class KidsWelcomeViewModel(private val welcomeRepository: WelcomeRepository) : ViewModel() {

    val defaultBillboardUrl = ""

    private val stateFlow = MutableStateFlow<Async<KidsImageUrlData>>(Async.Uninitialized)

    /**
     * This is a read-only view of stateFlow for observers, and only this class writes to it.
     */
    val kidsImageData: StateFlow<Async<KidsImageUrlData>> = stateFlow

    init {
        fetchKidsImageUrl()
    }

    fun fetchKidsImageUrl() {

        // Loading is replaced within the same call, and StateFlow conflates values, so a collector
        // may see only the final Success.
        stateFlow.value = Async.Loading()

        stateFlow.value = if (imageLoadSuccessOverride) {
            Async.Success(KidsImageUrlData(defaultImageUrl, WelcomeBillboardTrackingInfo(type = "", parentView = "", imageKey = "", videoId = "", unifiedEntityId = "", requestId = "")))
        } else {
            Async.Success(KidsImageUrlData(defaultImageUrl, null))
        }
    }

    companion object {
        /**
         * This flag lives in the companion and is read at each fetch, so a change affects later
         * fetches of every instance but not state already set.
         */
        var imageLoadSuccessOverride = false

        const val defaultImageUrl = ""
    }
}
