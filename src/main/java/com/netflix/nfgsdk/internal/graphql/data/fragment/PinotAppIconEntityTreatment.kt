/*
 * Holds fragment data for an icon treatment. It has three parts: the unified entity with optional
 * game details and SubGameInfo, a press handler wrapping an AnyAction, and optional contextual
 * artwork whose icon holds a BasicImage.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.netflix.nfgsdk.internal.graphql.data.type.GameDetailsPageType as DetailsPageType
import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetricsCollector as AnyAction

data class PinotAppIconEntityTreatment(
  val unifiedEntity: UnifiedEntity?,
  val onPress: OnPress?,
  val contextualArtwork: ContextualArtwork?
) : Fragment.Data {
  data class UnifiedEntity(
    val __typename: String,
    val onGame: OnGame?,
    val subGameInfo: SubGameInfo?
  )

  data class OnGame(
    val gameId: Int,
    val detailsPageType: DetailsPageType,
    val unifiedEntityId: String,
    val title: String?,
    val tags: List<Tag>?
  )

  /**
   * Every tag property is nullable, so a tag may arrive with no id, display name or displayable
   * flag.
   */
  data class Tag(
    val id: Int?,
    val displayName: String?,
    val isDisplayable: Boolean?
  )

  /**
   * onPress itself may be null, but when present it always carries an AnyAction.
   */
  data class OnPress(
    val __typename: String,
    val anyAction: AnyAction
  )

  data class ContextualArtwork(
    val icon: Icon?
  )

  data class Icon(
    val __typename: String,
    val basicImage: BasicImage
  )
}
