/*
 * Sends the guest-to-registered-guest signup step and passes its result back to the caller. submit
 * checks the session's user type, wraps the caller's NgpSignupStepCallback in a
 * SignupStepCallback, builds the request with the app language and starts it. The request's
 * outcome comes back through the wrapper. On success the session is marked as a member when
 * isMemberState holds for the returned state, and then the caller is told. On failure the caller
 * is told directly.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.ngp.SignupGuest2RegisteredGuest as GuestToRegisteredGuestRequest
import com.netflix.mediaclient.service.user.ngp.isMemberState
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

class GuestToRegisteredGuestWorkflow (userAgent: UserAgentImpl, mslAgent: MSLAgent, logger: ClLogger) : SignupWorkflow(userAgent, mslAgent, logger) {

    private inner  class SignupStepCallback(callback: UserAgent.NgpSignupStepCallback) : GuestToRegisteredGuestRequest.Callback {
        private val mCallback = callback
        override fun onSuccess(state: SignupFlowState?) {
            if (GuestToRegisteredGuestRequest.isMemberState(state)) {
                // This is set before notifySuccess runs, so the caller's onSignupStepSuccess
                // already sees the updated session.
                userAgent.getSession().isMember = true
            }
            notifySuccess(state, mCallback)
        }

        override fun onFailure(status: Status, state: SignupFlowState?) {
            notifyFailure(status, state, mCallback)
        }

    }
    fun submit(flowKey: String, signupRegistrationInputField: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) {
         // The language is read before the user-type guard, so the request uses it even when the
         // guard rewrites the registry.
         val locale = userAgent.currentAppLanguage

        //Check whether SignupGuest2RegisteredGuestWorkflow is to be used only with Guest mode
        if(!UserType.isGuest(userAgent.getSession().userType)) {
            // A non-guest session throws only in debug builds. In other builds the registry's
            // userId becomes TEMP_PROFILE_ID and the request still goes ahead.
            if (DebugUtils.isDebugBuild()) {
                throw IllegalStateException("SignupGuest2RegisteredGuestWorkflow should be used with guest mode userType: ${userAgent.getSession().userType}")
            }
            userAgent.getSession().mslRegistry.userId = UserAgent.TEMP_PROFILE_ID
        }
        val signupStepCallback = SignupStepCallback(callback)
        val r = GuestToRegisteredGuestRequest(userAgent.context, userAgent.graphQLRepository,
                flowKey, signupRegistrationInputField, locale , signupStepCallback)
        // The result arrives through signupStepCallback's onSuccess or onFailure.
        r.start()
    }

    private fun notifySuccess(state: SignupFlowState?, callback: UserAgent.NgpSignupStepCallback) {
        Log.d(TAG,
            workflowName + " SignupGuest2RegisteredGuestWorkflow Success")
        // An exception thrown by the caller's callback is logged here instead of reaching the
        // request's success path.
        try {
            callback.onSignupStepSuccess(state)
        } catch (e: Exception) {
            Log.e(TAG, "Exception in onSignupStepSuccess", e)
        }
    }
    private fun notifyFailure(status: Status, state: SignupFlowState?, callback: UserAgent.NgpSignupStepCallback) {
        Log.d(TAG,
            workflowName + " SignupGuest2RegisteredGuestWorkflow Fail " + status)
        // No try/catch wraps this call, so an exception from onSignupStepFail reaches whoever
        // called onFailure.
        callback.onSignupStepFail(status, state)
    }

    companion object {
        private const val TAG = "nf_guest2RegisteredGuestWorkflow"
    }
}
