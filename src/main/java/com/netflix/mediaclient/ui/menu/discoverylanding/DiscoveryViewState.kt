/*
 * Immutable view state pairing nullable page data with a loading state; both have defaults, so an
 * empty constructor gives no data and INITIAL loading.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData

data class DiscoveryViewState(
    val data: PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL
)
