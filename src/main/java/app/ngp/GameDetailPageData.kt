/*
 * Response data holding an optional list of Game entries, which toString prints under a Data(...)
 * label.
 */
package app.ngp

import com.apollographql.apollo3.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

data class GameDetailPageData(
  val games: List<Game>?,
) : Operation.Data {
  override fun toString(): String = "Data(games=$games)"
}
