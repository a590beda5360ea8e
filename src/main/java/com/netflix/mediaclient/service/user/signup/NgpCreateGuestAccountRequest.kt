/*
 * Sends a guest-account signup mutation through the GraphQL client and turns the reply into a
 * GuestAccountManager.Result instead of throwing. A reply counts as success only if it passes
 * three checks in order: the flow state type, the failure override, and the presence of account
 * fields with an owner GUID. Each failed check maps to its own CommonStatus. Any exception,
 * including one from the network call, becomes a Failure with a StatusCode-based status and no
 * flow state.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation as NgpSignupGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowSuccess

class NgpCreateGuestAccountRequest(
    context: Context,
    client: GraphQLClient,
    input: String,
) {
    private val context = context
    private val client = client
    private val input = input

    /**
     * Suspends while the mutation runs and returns one of three results: success with account
     * fields, not created, or missing data.
     */
    suspend fun createGuestAccount(): GuestAccountManager.Result {
        try {
            Log.d("nf_guestaccount_create", "making ngpSignupGuestAccount call")
            val async = ImageSize.SQUARE_320
            // The image size held in `async` and the constructor's input string are the only two
            // mutation arguments.
            val mutation = NgpSignupGuestAccountMutation(async, input)
            val response =
                client.execute(
                    mutation,
                    isMutation = true,
                )
            // If any level of this safe-call chain is missing, signupFlowState is null, and so are
            // status and statusCode below.
            val signupFlowState =
                response.c?.ngpSignupGuestAccount?.signupFlowState
            val status =
                signupFlowState?.state
            val statusCode =
                status?.__typename
            val statusCodeExpected =
                SignupFlowSuccess.type.a()
            // The account only counts as created when the flow state carries the success type
            val statusCheckPassed =
                statusCode == statusCodeExpected
            val accountFields =
                response.c?.ngpSignupGuestAccount?.account?.accountFields
            val accountFieldsSubject =
                accountFields?.ownerGuid
            val accountFieldsSubjectIsNull = (accountFieldsSubject == null)
            Log.e(
                "nf_guestaccount_create",
                "making call response: %s",
                response
            )
            // Because `||` short-circuits, the failure override is consulted only when the status
            // check passed. For example, a success type with the override returning true still
            // yields GUEST_ACCOUNT_NOT_CREATED.
            return if (!statusCheckPassed || com.netflix.mediaclient.service.user.overrides.UserOverrides.shouldFailGuestAccountCreate(
                    context
                )
            ) {
                Log.d("nf_guestaccount_create", "account is not created")
                GuestAccountManager.Result.Failure(
                    status = com.netflix.mediaclient.android.app.CommonStatus.GUEST_ACCOUNT_NOT_CREATED,
                    signupFlowState = signupFlowState,
                )
            } else {
                // A success state alone is not enough. The fields object and its ownerGuid must
                // both be non-null, or the caller gets GUEST_ACCOUNT_MISSING_DATA along with the
                // flow state.
                if (accountFields == null || accountFieldsSubjectIsNull) {
                    Log.e(
                        GuestAccountManager.getLogTag(),
                        "NgpCreateGuestAccountRequest is missing data"
                    )
                    GuestAccountManager.Result.Failure(
                        status = com.netflix.mediaclient.android.app.CommonStatus.GUEST_ACCOUNT_MISSING_DATA,
                        signupFlowState = signupFlowState,
                    )
                } else {
                    Log.d("nf_guestaccount_create", "suceess, owenerGuid: ${accountFieldsSubject}, accountFields: ${accountFields}")
                    return GuestAccountManager.Result.Factory.success(
                        signupFlowState =  signupFlowState,
                        accountFields = accountFields,
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("nf_guestaccount_create", "Exception ${e.localizedMessage}")
            // Any non-network exception keeps this generic failure code, for example a parse error
            // or a null reached deeper in the client.
            var errorCode = StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE

            if (e is ApolloNetworkException) {
                errorCode =
                    StatusCode.NETWORK_ERROR
            }

            val status = com.netflix.mediaclient.android.app.NetflixStatus(errorCode)
            // No response was read on this path, so no flow state can be returned.
            return GuestAccountManager.Result.Failure(status = status, signupFlowState = null)
        }
    }

    companion object {
    }
}
