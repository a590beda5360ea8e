/*
 * Describes the GraphQL union PinotButton, and its member descriptors are read from other holders
 * when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PinotButtonType {
  public companion object Shortcut {
    /**
     * Each of the eleven arguments is an ObjectType naming one concrete type that a PinotButton
     * value may have, so a fragment on any of them can match.
     */
    public val type: UnionType = UnionType("PinotButton", GetDeepLinkContextStart.metric,
        PinotPrimaryButton.metric, SavePlayerHandleError.prePostPlayDefaultButton,
        PlayerAccessCheckEnd.type, PlayerAccessCheckError.type,
        EditProfile.putMetric(), SocialListFriendsStart.getMetric,
        AchievementErrorBase.type, PinotSecondaryButton.metric, AchievementError.type,
        PinotTextButton.metric)
  }
}
