package com.netflix.mediaclient.ui.auth

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * Global record of the last signup flow state and of whether signup was started.
 */
internal object SdkLastSignupFlowState {
    /**
     * Volatile so a write from one thread is seen by reads on another.
     */
    @Volatile
    var lastSignupFlowState: SignupFlowState? = null

    @Volatile
    private var signupInit: Boolean? = false
    fun setSignupInit() {
        signupInit = true
    }

    fun wasInSignup(): Boolean {
        // Nothing here resets either flag, so this stays true for the rest of the process once
        // set.
        return signupInit == true || lastSignupFlowState != null
    }
}
