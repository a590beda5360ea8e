/*
 * Queries the account again and hands the new user and profiles to the user agent's registry. A
 * thrown request, or a response with no account fields, ends early with a failure status and no
 * account data, and the registry is left untouched. On success the user is persisted first. The
 * isColdStart flag then chooses between setting the profile list outright and reporting it as an
 * update, and the result carries OK with the converted account.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper.toAccountData
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * Fetches the account again (RefreshAccount) and gives the user registry its profiles. At a cold
 * start the current profile stays as it was restored; later the registry matches it against the
 * new list.
 */
class ProfilesRefresher(private val userAgent: UserAgentImpl) {
    suspend fun refresh(isColdStart: Boolean): UserAgent.RefreshAccountResult {
        val response = try {
            userAgent.graphQLRepository.query(RefreshAccountQuery(ProfileIconSize.SQUARE_320))
        } catch (e: Exception) {
            Log.w(TAG, e, "account refresh failed")
            // There is no response here, so the failure status is derived from the exception
            // alone.
            return UserAgent.RefreshAccountResult(AccountSignIn.failureOf(null, e).statusCode, null)
        }
        val account = response.data?.account?.accountFields
            ?: return UserAgent.RefreshAccountResult(AccountSignIn.failureOf(response, null).statusCode, null)
        val accountData = account.toAccountData()
        val registry = userAgent.userRegistry
        registry.persistUser(accountData.user)
        if (isColdStart) registry.setProfiles(accountData.userProfiles) else registry.onProfilesUpdated(accountData.userProfiles)
        return UserAgent.RefreshAccountResult(StatusCode.OK, accountData)
    }

    private companion object {
        const val TAG = "nf_profiles_refresher"
    }
}
