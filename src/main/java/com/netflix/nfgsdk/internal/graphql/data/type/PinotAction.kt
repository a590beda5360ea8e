/*
 * Describes the GraphQL union PinotAction for Apollo by listing its member type descriptors; the
 * union is built once when the companion initializes and returned unchanged by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PinotAction {
  public companion object {
    /**
     * Members come from other companions in mixed forms: plain properties, getter calls and
     * function calls. Building this value therefore initializes each of those classes and runs
     * each call once, and a failure in any of them would surface as an initialization error on
     * first access to PinotAction.
     */
    private val definition: UnionType =
        UnionType(
            "PinotAction",
            RequestPlayerAccessEnd.definition,
            PreferredLanguageSet.type,
            GetPlayerIdentitiesRequest.getMetric(),
            PinotSessionAction.type,
            ExternalControllerDisconnected.type,
            LegacyNetflixAccessTokenGet.getMetric(),
            PinotControllerAction.type,
            ZenvaDexEventStart.type,
            AuthCheckSucceeded.type,
            PinotIdentityAction.type,
            ExperimentationPlayerConfigGetEnd.type,
            CreateDeepLinkEnd.pinotNavigateToEpisodesPageAction,
            ExperimentationPlayerConfigGet.type,
            CurrentProfileGetError.pinotNavigateToFriendsAction,
            SessionEnded.type,
            ShowShareModalStart.type,
            SocialListBlocksStart.getMetric,
            ZenvaDexEventEnd.type,
            GetPlayerAuthCodeError.diff(),
            SignInFailed.type,
            SocialFriendshipStatusUpdated.diff,
            AlertClosed.type,
            PreferredLanguageResetCached.type,
            ExperimentationPlayerConfigGetError.type,
            PinotProfileAction.type,
            CreateDeepLinkStart.pinotNavigateToCollectionAction,
            AchievementEventEnd.type,
            AchievementNotificationSelected.type,
            AchievementReadReceipt.type,
            CompositeMetricsCollector.type,
            PinotCollectionAction.type,
            CpuFrequencyMetricsCollector.postPlayWatchCreditsAction,
            ExternalControllerConnected.type
        )

    /**
     * Each read returns the one prebuilt UnionType.
     */
    public val type: UnionType
      get() = definition
  }
}
