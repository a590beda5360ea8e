/*
 * Sends the signup registration step and passes its result to the caller. submit reads the
 * session's MSL registry and user type. For any user type other than guest it puts TEMP_PROFILE_ID
 * in the registry. It then builds the request with flowKey, the input fields, the app language and
 * the guest flag, and starts it. The outcome returns through the inner SignupStepCallback, which
 * logs it and forwards it to the caller's NgpSignupStepCallback. Unlike the
 * guest-to-registered-guest step, success here changes no session state.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.signup.NgpSignupRegistrationSubmitRequest as RegistrationSubmitRequest
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

class RegistrationSubmitWorkflow(
    userAgent: UserAgentImpl,
    mslAgent: MSLAgent,
    logger: ClLogger
) : SignupWorkflow(userAgent, mslAgent, logger) {
    fun submit(
        flowKey: String,
        signupRegistrationInputField: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        val userId = userAgent.getSession().mslRegistry.userId
        val locale = userAgent.currentAppLanguage

        // An existing userId is only logged and the flow continues. For a non-guest it is
        // overwritten a few lines below.
        if (userId != null) {
            Log.w(TAG, "This should NOT happen, userID exist in MSL registry " + userId)
        }

        // A guest keeps its existing tokens; any other user type gets a temporary profile id in the MSL registry.
        val userType: UserType? = userAgent.getSession().userType
        // isGuest is worked out once, so the registry choice and the flag given to the request
        // always agree.
        val isGuest =
            UserType.isGuest(userType)
        // For example, a MEMBER, a REGISTERED_GUEST or a null userType all make isGuest false and
        // get TEMP_PROFILE_ID, while only GUEST keeps the registry as it is.
        if (!isGuest) {
            userAgent.getSession().mslRegistry.userId = UserAgent.TEMP_PROFILE_ID
        } else {
            Log.d(
                TAG,
                "use existing guest tokens so this is not new account registration - SignupRegistrationSubmitWorkflow"
            )
        }

        val listener = SignupStepCallback(callback)
        // isGuest tells the request that existing guest tokens are being used rather than a new
        // account.
        val registrationSubmitRequest = RegistrationSubmitRequest(
            userAgent.getContext(),
            userAgent.graphQLRepository,
            flowKey,
            signupRegistrationInputField,
            locale,
            isGuest,
            listener
        )
        registrationSubmitRequest.start()
    }

    /**
     * This is an inner class so it can reach the workflow's private notify methods. It holds the
     * caller's callback for both outcomes.
     */
    private inner class SignupStepCallback(callback: UserAgent.NgpSignupStepCallback) :
        RegistrationSubmitRequest.Callback {
        private val mCallback = callback
        override fun onSuccess(state: SignupFlowState?) {
            notifySuccess(state, mCallback)
        }

        override fun onFailure(status: Status, state: SignupFlowState?) {
            notifyFailure(status, state, mCallback)
        }
    }

    private fun notifySuccess(
        state: SignupFlowState?, callback: UserAgent.NgpSignupStepCallback
    ) {
        Log.d(
            TAG,
            workflowName + " registrationSubmitSuccessLogCLAndCallback"
        )
        // An exception from the caller's success callback is logged and goes no further.
        try {
            callback.onSignupStepSuccess(state)
        } catch (e: Exception) {
            Log.e(TAG, "Exception in onSignupStepSuccess", e)
        }
    }

    private fun notifyFailure(
        status: Status,
        state: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        Log.d(
            TAG,
            workflowName + " registrationSubmitFailLogCLAndCallback " + status
        )
        // Unlike notifySuccess, this call is not guarded, so any exception from the caller
        // propagates.
        callback.onSignupStepFail(status, state)
    }

    companion object {
        private const val TAG = "nf_useragent_signup"
    }
}
