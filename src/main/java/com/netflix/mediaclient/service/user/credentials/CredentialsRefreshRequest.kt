/*
 * Sends one RefreshAccount query and reduces the reply to a Result holding a status code and
 * account data, catching any Exception instead of throwing it.
 */
package com.netflix.mediaclient.service.user.credentials

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper.toAccountData
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Asks the server for the account of the user whose credentials MSL is renewing (RefreshAccount):
 * the answer is the account that the renewed credentials belong to.
 */
class CredentialsRefreshRequest(private val graphQLRepository: GraphQLRepository) {
    class Result(private val statusCode: StatusCode, private val accountData: AccountData?) {
        fun getStatusCode(): StatusCode = statusCode

        fun getAccountData(): AccountData? = accountData
    }

    suspend fun execute(): Result = try {
        val account = graphQLRepository.query(RefreshAccountQuery(ProfileIconSize.SQUARE_320)).data?.account?.accountFields
        // A reply without account fields is reported as a parse error with no data; only a
        // complete account yields OK.
        if (account == null) Result(StatusCode.RESPONSE_PARSE_ERROR, null) else Result(StatusCode.OK, account.toAccountData())
    } catch (e: Exception) {
        Log.w(TAG, e, "credentials refresh failed")
        // Every exception is reported as a network error, including one raised while converting
        // the account.
        Result(StatusCode.NETWORK_ERROR, null)
    }

    private companion object {
        const val TAG = "nf_credentials_refresh"
    }
}
