/*
 * Confirms a returning account as a signup step by building a confirm request from the flow id,
 * the current app language and the user agent's context and GraphQL repository, then executing it.
 * A private callback routes the result to companion helpers that log it and forward the flow state
 * to the caller's callback. On success the logged-in preference is set to true before the caller
 * is told.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.request.ReturningAccountConfirmRequest
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

class ReturningAccountSignupFlow(
    userAgent: UserAgentImpl,
    msl: MSLAgent,
    clLogger: ClLogger
) : BaseSignupFlow(userAgent, msl, clLogger) {

  fun confirmReturningAccount(
      flowId: String,
      callback: UserAgent.NgpSignupStepCallback
  ) {
    val userId = getUserAgent().getMslAgent().getUserRegistry().getUserId()
    val language = getUserAgent().getCurrentAppLanguage()
    // A missing user id is only logged; the request is still built and executed.
    if (userId == null) {
      Log.e(
          "nf_useragent_signupReturningAccountConfirm",
          "This should NOT happen, userID must exist in MSL registry $userId")
    }
    val confirmRequest =
        ReturningAccountConfirmRequest(
            getUserAgent().getContext(),
            getUserAgent().getGraphQLRepository(),
            flowId,
            language,
            ReturningAccountCollectorCallback(
                this,
                callback))
    confirmRequest.execute()
  }

  companion object {

    /**
     * The logged-in preference is written before the callback runs, so code the callback triggers
     * already sees it set.
     */
    fun returningAccountSuccessLogCLAndCallback(
        flow: ReturningAccountSignupFlow,
        state: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback
    ) {
      val tag = "nf_useragent_signupReturningAccountConfirm"
      val logTag = flow.getLogPrefix()
      Log.i(tag, "$logTag returningAccountSuccessLogCLAndCallback")
      PreferenceUtils.putBooleanPref(
          flow.getUserAgent().getContext(), "nf_user_status_loggedin", true)
      callback.onSignupStepSuccess(state)
    }

    /**
     * Nothing is persisted on failure; the error and any flow state go straight to the caller.
     */
    fun returningAccountFailLogCLAndCallback(
        flow: ReturningAccountSignupFlow,
        error: Status,
        controller: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback
    ) {
      val tag2 = "nf_useragent_signupReturningAccountConfirm"
      val logTag2 = flow.getLogPrefix()
      Log.i(tag2, "$logTag2 returningAccountFailLogCLAndCallback $error")
      callback.onSignupStepFail(error, controller)
    }
  }

  /**
   * Pairs the flow with the caller's callback so the companion helpers receive both for each
   * result.
   */
  private class ReturningAccountCollectorCallback(
      private val flow: ReturningAccountSignupFlow,
      private val callback: UserAgent.NgpSignupStepCallback
  ) : UserAgent.NgpSignupStepCallback {
    override fun onSignupStepSuccess(state: SignupFlowState?) {
      returningAccountSuccessLogCLAndCallback(flow, state, callback)
    }

    override fun onSignupStepFail(error: Status, state: SignupFlowState?) {
      returningAccountFailLogCLAndCallback(flow, error, state, callback)
    }
  }
}
