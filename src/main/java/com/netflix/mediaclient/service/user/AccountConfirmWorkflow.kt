/*
 * Runs the account-confirm step of signup and reports its outcome through an
 * NgpSignupStepCallback. It first reads the guest registry, and if the guest token is not valid it
 * sets a temporary profile id. Then, on the IO dispatcher, it builds the confirm request, collects
 * its result, and maps any returned fields to account data. That data goes to the inherited
 * completeSignup, and each handled result ends in exactly one onSuccess or onFailure call. On
 * success, the current guest account and the metrics cache are refreshed from the profile registry
 * before the callback runs.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.signup.SignupAccountConfirmRequest as GuestAccountCollector
import com.netflix.mediaclient.service.webclient.model.leafs.game.GuestAccountMapper
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountConfirmWorkflow(
    userAgent: UserAgentImpl,
    msl: MSLAgent,
    logger: ClLogger
) : SignupWorkflow(
    userAgent, msl, logger
) {

    suspend fun confirmAccount(
        userId: String,
        fields: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {

        // The registry user id is only read for this check. A null id is logged and the method
        // still goes on, so the steps below do not depend on it.
        val registeredUserId = userAgent.guestRegistry().userData().userId
        val invalid = null == registeredUserId
        if (invalid) {
            Log.e("nf_useragent_signup", "This should NOT happen, userID must exist in MSL registry $registeredUserId")
        }

        // isGuestTokenValid is given the registry's validity flag and the result is negated, so a
        // registry reported as not valid counts as still temporary.
        val stillTemporaryUser = !UserType.GUEST.isGuestTokenValid(userAgent.guestRegistry().isValid)
        // No guest tokens yet: start from a temporary profile
        if (stillTemporaryUser) {
            userAgent.guestRegistry().userData().setProfileId("TEMP_PROFILE_ID")
        } else {
            Log.d("nf_useragent_signup", "use existing guest tokens so this is not new account registration - SignupAccountConfirmWorkflow")
        }

        // The request, the registry writes and the callback calls all run inside this IO block.
        // confirmAccount suspends until the block returns, so the callbacks are invoked on an IO
        // dispatcher thread.
        return withContext(Dispatchers.IO) {
            val stateC = GuestAccountCollector(
                userAgent.context,
                userAgent.graphQLRepository,
                userId,
                userAgent.currentAppLanguage,
                fields
            )
            // A Failure result carries its own status and state, which are forwarded unchanged. A
            // Found result may carry no fields at all.
            val result: GuestAccountCollector.Result = stateC.collect()
            when (result) {
                is GuestAccountCollector.Result.Failure -> {
                    accountConfirmFailLogCLAndCallback(result.status, result.state, callback)
                }
                is GuestAccountCollector.Result.Found -> {
                    // The member flag is cleared before the mapping is checked, so it stays false
                    // even when the step then fails for missing data.
                    userAgent.guestRegistry().isMember = false
                    // Two cases give a null here: the fields are null, or the mapper returns null.
                    // Both end in a MISSING_ACCOUNT_DATA failure.
                    val accountData =
                        result.fields?.let { GuestAccountMapper.toGuestAccountData(it) }
                    if (null == accountData) {
                        Log.d("nf_useragent_signup", "missing account data signupFlowSate $result.signupFlowState")
                        accountConfirmFailLogCLAndCallback(CommonStatus.MISSING_ACCOUNT_DATA, result.state, callback)
                        // Only the IO block is exited, so completeSignup and the cache updates are
                        // skipped.
                        return@withContext
                    }
                    // The Status returned by the inherited completeSignup decides which branch
                    // runs. Its isSucceeded flag picks success; anything else is passed to the
                    // failure callback as is.
                    val prev = completeSignup(accountData)

                    if (prev.isSucceeded) {
                        Log.d("nf_useragent_signup", "${logTag()} accountConfirm in success!")
                        // Both refreshes read the same profileRegistry() and finish before
                        // onSuccess, so the caller sees the updated account.
                        GuestAccountHolder.instance.currentAccount().update(profileRegistry())
                        SystemMetrics.instance.cache().update(profileRegistry())
                        accountConfirmSuccessLogCLAndCallback(result.state, callback)
                    } else {
                        Log.w("nf_useragent_signup", "${logTag()} accountConfirm failed!")
                        accountConfirmFailLogCLAndCallback(prev, result.state, callback)
                    }
                }
            }
        }
    }

    private fun accountConfirmSuccessLogCLAndCallback(
        state: SignupFlowState,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        Log.d("nf_useragent_signup", "${logTag()} accountConfirmSuccessLogCLAndCallback")
        callback.onSuccess(state)
    }

    /**
     * The state may be null and is forwarded unchanged to onFailure along with the status.
     */
    private fun accountConfirmFailLogCLAndCallback(
        status: Status,
        state: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        Log.d("nf_useragent_signup", "${logTag()} accountConfirmFailLogCLAndCallback $status")
        callback.onFailure(status, state)
    }

    /** The user agent's name for the step: confirms the account of the signup flow [flowId]. */
    suspend fun submit(
        flowId: String,
        fields: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) = confirmAccount(flowId, fields, callback)

    companion object

}
