/*
 * Adds a register action to SdkAuthViewModel. It picks one of two repository calls from the
 * current user type and runs it in viewModelScope. It then switches to the view model's dispatcher
 * and reduces the state from the result. Every outcome clears processing, but only a success keeps
 * user details.
 */
package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.util.DebugUtils as BuildUtils
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Submits the registration through the repository call that fits the current user type
 * and applies the result on [dispatcher].
 */
fun SdkAuthViewModel.register(
    signupRequestToken: String,
    registration: NGPSignupRegistrationInputFields,
) {
    viewModelScope.launch {
        // A null userAgent or userType gives true, and so does REGISTERED_GUEST or MEMBER in
        // non-debug builds, because debug builds throw inside the coroutine instead. Only GUEST
        // selects the guest upgrade call. As an expression, this when must cover every UserType
        // value, so adding one breaks compilation until it is handled here.
        val useSignupRegistrationSubmit = when (userAgent?.userType) {
            null -> true
            UserType.GUEST -> false
            UserType.REGISTERED_GUEST, UserType.MEMBER -> {
                if (BuildUtils.isDebugBuild()) {
                    throw IllegalStateException("Should not be in registration flow as RegisteredGuest")
                }
                true
            }
        }
        val result =
            if (useSignupRegistrationSubmit)
                // The call returns a FetchRegistrationSubmitResult, and the when below handles
                // each of its three kinds.
                repository.signupRegistrationSubmit(signupRequestToken, registration)
            else
                // Only happens from GUEST.
                repository.signupGuest2RegisteredGuest(signupRequestToken, registration)
        // The repository call completes first, and only the state update runs on dispatcher.
        withContext(dispatcher) {
            reduce {
                // A Failure ignores the server's next route and always shows ServiceError with
                // recovery enabled and the form kept.
                when (result) {
                    is AuthRepository.FetchRegistrationSubmitResult.Success ->
                        copy(
                            currentScreen = result.nextRoutePushNewRoute(),
                            processing = false,
                            userAuthDetails = result.userDetails
                        )

                    is AuthRepository.FetchRegistrationSubmitResult.Failure ->
                        copy(
                            currentScreen = AuthScreen.ServiceError(
                                Failure(
                                    requestToken = result.requestToken,
                                    routingToken = result.routingToken,
                                    showRecovery = true,
                                    regenerateForm = false,
                                )
                            ),
                            processing = false,
                            userAuthDetails = null
                        )
                    is AuthRepository.FetchRegistrationSubmitResult.ApiModelError -> {
                        // Navigates like a success to the route carried by the result, but drops
                        // user details and stores the API error for the next screen to read.
                        copy(
                            currentScreen = result.nextRoutePushNewRoute(),
                            processing = false,
                            userAuthDetails = null,
                            error = result.error,
                        )
                    }
                }
            }
        }
    }
}
