/*
 * Adapts IdentityViewModel.handleResponse into a three-argument callback, letting any Function3
 * consumer pass a status, profile list and optional profile straight to the view model.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FetchProfilesListFunction(
    viewModel: IdentityViewModel
) : FunctionReferenceImpl(
    3,
    viewModel,
    IdentityViewModel::class.java,
    IdentityRepositoryImpl.decodeString(""),
    IdentityRepositoryImpl.decodeString(""),
    0
), Function3<Status?, List<UserProfile>, UserProfile?, Unit> {
    /**
     * The receiver is the constructor's view model, so this cast succeeds.
     */
    override fun invoke(status: Status?, list: List<UserProfile>, userProfile: UserProfile?) {
        (receiver as IdentityViewModel).handleResponse(status, list, userProfile)
    }
}
