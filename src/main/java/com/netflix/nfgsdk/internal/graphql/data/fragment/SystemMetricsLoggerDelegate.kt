/*
 * Holds the parsed GameBillboard fragment: a required gameId plus three optional nested objects,
 * filled by the adapters in SystemMetricsLogger.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

public data class SystemMetricsLoggerDelegate(
  public val gameId: Int,
  public val promoVideo: PromoVideo?,
  public val heroImageAsset: HeroImageAsset?,
  public val landscapeHeroImageAsset: LandscapeHeroImageAsset?,
) : Fragment.Data {
  // Printed under the GraphQL fragment's name rather than the class name.
  public override fun toString(): String =
    "GameBillboard(gameId=" + gameId + ", promoVideo=" + promoVideo + ", heroImageAsset=" + heroImageAsset +
      ", landscapeHeroImageAsset=" + landscapeHeroImageAsset + ")"

  public data class PromoVideo(
    public val video: Video?,
  )

  /**
   * Both properties are non-null, matching VideoAdapter, which will not build a Video without
   * them.
   */
  public data class Video(
    public val __typename: String,
    public val videoId: Int,
  )

  public data class HeroImageAsset(
    public val url: String?,
    public val key: String?,
  )

  /**
   * Has the same fields as HeroImageAsset but is a separate data class, so a value of one never
   * equals a value of the other.
   */
  public data class LandscapeHeroImageAsset(
    public val url: String?,
    public val key: String?,
  )
}
