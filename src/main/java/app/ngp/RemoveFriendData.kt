/*
 * Response data for removing a friend; the non-null result is printed under a Data(...) label.
 */
package app.ngp

import com.apollographql.apollo3.api.Operation

data class RemoveFriendData(
  val ngpFriendship_removeFriend: RemoveFriendResult,
) : Operation.Data {
  override fun toString(): String = "Data(ngpFriendship_removeFriend=$ngpFriendship_removeFriend)"
}
