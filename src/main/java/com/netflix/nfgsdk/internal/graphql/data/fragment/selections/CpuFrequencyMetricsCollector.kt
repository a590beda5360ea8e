/*
 * Describes, as Apollo compiled selections, the fields read for an object with a label and an
 * action: its __typename, an optional displayString and a required onPress object. The public root
 * list nests onPressSelections. That list applies the PinotAction fragment, with its fields taken
 * from PinotActionSelections.root, whenever the runtime typename is one of the listed concrete
 * action types. Each list is built once, when the object is first accessed, and is never
 * reassigned.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotAction

object CpuFrequencyMetricsCollector {
  /**
   * This list must stay above root, because object properties are initialized top to bottom and
   * root reads it; moved below, root would capture null. __typename comes first so the parser can
   * match the concrete type against the fragment's possible types. An onPress value of any
   * unlisted type yields only __typename.
   */
  private val onPressSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment
          .Builder("PinotAction",
              listOf(
              "PinotPrePostPlayExitPlayerAction", "PinotEntityPlaybackAction",
              "PinotEntityAddToListAction", "PinotApplyDeltaAction",
              "PinotPageRefreshAction", "PinotPageUpdateAction", "PinotNavigateToMyListTabAction",
              "PinotNavigateToAppStoreAction", "PinotNavigateToAppStoreSheetAction",
              "PinotNavigateToNetflixAppAction", "PinotNavigateToDisplayPageAction",
              "PinotNavigateToEpisodesPageAction", "PinotNavigateToDeepLinkInsideAppAction",
              "PinotNavigateToFriendsAction", "PinotStartGameAction", "PinotResumeGameAction",
              "PinotGetMobileAppAction", "PinotNavigateToAchievementsAction",
              "PinotEntityAddToRemindersAction", "PinotScrollToSectionAction",
              "PinotExitPlayerAction", "PinotSendToMobileDeviceAction", "PinotEntityShareAction",
              "PinotNavigateToGameUpdateAction", "PinotNavigateToGamesPageAction",
              "PinotNavigateToCollectionAction", "PinotMessagingNavigateToHomepageAction",
              "PinotMessagingNavigateToCollectionAction",
              "PinotMessagingNavigateToCustomUrlAction", "AB71816_PinotScrollToEntityAction",
              "AB74220_PinotEntityThumbRatingAction", "AB74220_PinotPostPlayWatchCreditsAction",
              "PinotNavigateToVerticalVideoFeedAction"))
          .selections(PinotActionSelections.root)
          .build())

  @JvmStatic
  @get:JvmName("getMetric")
  val root: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledField.Builder("displayString",
          GraphQLString.type).build(),
      CompiledField.Builder("onPress",
          PinotAction.type.notNull()).selections(onPressSelections).build())
}
