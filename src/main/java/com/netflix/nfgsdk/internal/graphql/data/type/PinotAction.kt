package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PinotAction {
  public companion object {
    /**
     * A value of this union is exactly one of these object types, so code reading it should expect
     * any listed member.
     */
    private val definition: UnionType =
        UnionType(
            "PinotAction",
            RequestPlayerAccessEnd.type,
            PreferredLanguageSet.type,
            GetPlayerIdentitiesRequest.type,
            PinotSessionAction.type,
            ExternalControllerDisconnected.type,
            LegacyNetflixAccessTokenGet.type,
            PinotControllerAction.type,
            ZenvaDexEventStart.type,
            AuthCheckSucceeded.type,
            PinotIdentityAction.type,
            ExperimentationPlayerConfigGetEnd.type,
            CreateDeepLinkEnd.type,
            ExperimentationPlayerConfigGet.type,
            CurrentProfileGetError.type,
            SessionEnded.type,
            ShowShareModalStart.type,
            SocialListBlocksStart.type,
            ZenvaDexEventEnd.type,
            GetPlayerAuthCodeError.type,
            SignInFailed.type,
            SocialFriendshipStatusUpdated.type,
            AlertClosed.type,
            PreferredLanguageResetCached.type,
            ExperimentationPlayerConfigGetError.type,
            PinotProfileAction.type,
            CreateDeepLinkStart.type,
            AchievementEventEnd.type,
            AchievementNotificationSelected.type,
            AchievementReadReceipt.type,
            CompositeMetricsCollector.type,
            PinotCollectionAction.type,
            CpuFrequencyMetricsCollector.type,
            ExternalControllerConnected.type
        )

    /**
     * This returns the same instance on every call. The definition is built once, when the
     * companion is first loaded, and then reused.
     */
    public val type: UnionType
      get() = definition
  }
}
