/*
 * Implements SocialRepo mostly by passing each call straight to the SocialDataSource, with its own
 * logic in only a few places. It converts between the UI OnlineVisibilitySetting and the network
 * VisibilityType, memoizes the count read from the SDK config in cachedCount, and builds Int flows
 * by wrapping data source list flows in ListSizeFlow and AvailableCountFlow. Cached-friend reads
 * require the data source to be a SocialDataSourceImpl and return empty results when its cache is
 * off. The UserAgent supplies the current profile and backs the auto-login token fetch.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.cache.CachedFriend
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.SocialDataSource
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.FriendRequest
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialUserMetric
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult
import com.netflix.nfgsdk.internal.graphql.data.type.VisibilityType
import com.netflix.nfgsdk.internal.webview.autologin.AutoLoginTokenFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Real implementation of [SocialRepo].
 *
 */
class SocialRepoImpl(
    private val dataSource: SocialDataSource,
    private val sdkConfigAgent: SdkConfigAgent,
    private val userAgent: UserAgent,
) : SocialRepo {
    
    companion object {
        private const val TAG = "SocialRepoImpl"
    }
    
    /**
     * Memoized result of getMetricCount; it stays null until a config fetch succeeds, and nothing
     * in this class resets it afterwards.
     */
    private var cachedCount: Int? = null

    override suspend fun getSuggestions(): NetflixResult<List<SocialUserMetric>> = 
        dataSource.getSuggestions()

    override suspend fun saveFriends(friends: List<CachedFriend>) = 
        dataSource.saveFriends(friends)

    override suspend fun getFriend(id: String): NetflixResult<SocialOperationResult> = 
        dataSource.getFriend(id)

    override suspend fun addFriend(request: FriendRequest): NetflixResult<SocialOperationResult> = 
        dataSource.addFriend(request)

    override suspend fun getProfile(id: String): NetflixResult<SocialOperationResult> = 
        dataSource.getProfile(id)

    override suspend fun removeFriend(id: String): NetflixResult<SocialOperationResult> = 
        dataSource.removeFriend(id)

    // Cached friends are only available from the concrete data source when its cache is enabled
    override suspend fun getFriendsList(): List<CachedFriend> = 
        if ((dataSource as SocialDataSourceImpl).isCacheEnabled()) dataSource.getCachedFriends() else emptyList()

    override suspend fun getMetricCount(): Int? {
        // Copying to a local lets the null check smart-cast to Int, which Kotlin does not allow
        // directly on a mutable property.
        val cached = cachedCount
        if (cached != null) {
            return cached
        }
        // A null config returns null without touching cachedCount, so the next call fetches again
        // instead of remembering the failure.
        val config: SdkConfigQuery.Config = sdkConfigAgent.fetchConfig() ?: return null
        return config.getCount().also { cachedCount = it }
    }

    /**
     * Builds a fresh fetcher on each call, scoped to the webview mobile game parental gate; the
     * log line records only that a response arrived, not its contents.
     */
    override suspend fun createWebViewAutoLoginToken(): AutoLoginTokenFetcher.TokenResponse {
        val response = AutoLoginTokenFetcher(
            userAgent,
            ParentalGateResult.WEBVIEW_MOBILE_GAME
        ).fetch()
        Log.d(TAG, "createWebViewAutoLoginToken  Response received")
        return response
    }

    override suspend fun setOnlineVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult> {
        // This when has no else branch, so adding an OnlineVisibilitySetting constant stops
        // compilation until that constant is mapped here.
        val httpSetting = when (setting) {
            OnlineVisibilitySetting.ONLY_YOU -> VisibilityType.YOU
            OnlineVisibilitySetting.ONLY_FRIENDS -> VisibilityType.FRIENDS
        }
        return dataSource.setOnlineVisibility(httpSetting)
    }

    override suspend fun cancelRequest(id: String): NetflixResult<SocialOperationResult> = 
        dataSource.cancelRequest(id)

    override suspend fun blockUser(id: String): NetflixResult<SocialOperationResult> = 
        dataSource.blockUser(id)

    override suspend fun getOnlineVisibility(): NetflixResult<OnlineVisibilitySetting> {
        val httpResult = dataSource.getOnlineVisibility()
        // The setting is null whenever the result carries no data.
        val setting = httpResult.data?.let { OnlineVisibilitySetting.from(it) }
        // Priority is mapped data, then the data source's error, then error code -1; for example,
        // a result with neither data nor error becomes withError(-1).
        return setting?.let { NetflixResult.withData(it) }
            ?: httpResult.error?.let { NetflixResult.withError(it) }
            ?: NetflixResult.withError(-1)
    }

    /**
     * Not suspending; it maps the data source's cached visibility and may return null.
     */
    override fun currentOnlineVisibility(): OnlineVisibilitySetting? = 
        OnlineVisibilitySetting.from(dataSource.getCachedVisibility())

    override suspend fun getFriendRequests(): NetflixResult<List<SocialUserMetric>> = 
        dataSource.getFriendRequests()

    override suspend fun getFriends(): NetflixResult<List<SocialUserMetric>> = 
        dataSource.getFriends()

    override suspend fun getUserMetrics(id: String): NetflixResult<SocialUserMetric> = 
        dataSource.getUserMetrics(id)

    override suspend fun getFriendInfo(id: String): NetflixResult<SocialOperationResult> = 
        dataSource.getFriendInfo(id)

    override suspend fun getAllMetrics(): NetflixResult<List<SocialUserMetric>> = 
        dataSource.getAllMetrics()

    override suspend fun getUserMetric(id: String): NetflixResult<SocialUserMetric> = 
        dataSource.getUserMetric(id)

    override fun friendsFlow(): Flow<List<SocialUserMetric>> = 
        dataSource.friendsFlow()

    /**
     * The cast throws ClassCastException if the data source is any other SocialDataSource type;
     * with the cache disabled, collectors get a flow that completes at once without emitting.
     */
    override fun getFriendsFlow(): Flow<List<CachedFriend>> = 
        if ((dataSource as SocialDataSourceImpl).isCacheEnabled()) dataSource.cachedFriendsFlow() else emptyFlow()

    override fun getMetricsFlow(): Flow<List<SocialUserMetric>> = 
        dataSource.getMetricsFlow()

    override fun getAvailableMetricsFlow(): Flow<List<SocialUserMetric>> = 
        dataSource.getAvailableMetricsFlow()

    override fun getOtherMetricsFlow(): Flow<List<SocialUserMetric>> = 
        dataSource.getOtherMetricsFlow()

    /**
     * Emits the size of each available-metrics list, one Int per upstream emission.
     */
    override fun getListSizeFlow(): Flow<Int> = 
        ListSizeFlow(dataSource.getAvailableMetricsFlow())

    /**
     * For each emission of the other-metrics list, counts the entries whose status is Available;
     * for example, three entries with one Available emits 1.
     */
    override fun getMetricCountFlow(): Flow<Int> = 
        AvailableCountFlow(dataSource.getOtherMetricsFlow())

    override fun getCollectorName(): String? = 
        dataSource.getCollectorName()

    override fun getCurrentProfile(): UserProfile? = 
        userAgent.getCurrentProfile()
}
