/*
 * Holds a player reference by id, handle or both, each an Optional that defaults to Absent.
 * equals, hashCode and toString are written out by hand over both fields, so two inputs with equal
 * fields compare and hash alike and can serve as map or set keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class NGPPlayerInput(
  val id: Optional<String?> = Optional.Absent,
  val handle: Optional<String?> = Optional.Absent
) {
  /**
   * Both id and handle must match, with Absent unequal to Present(null).
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPPlayerInput) return false
    if (id != other.id) return false
    if (handle != other.handle) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = 0
    // The result is 31 * id.hashCode() + handle.hashCode(); for example, component hashes 2 and 5
    // give 67.
    __result = 31 * __result + id.hashCode()
    __result = 31 * __result + handle.hashCode()
    return __result
  }

  override fun toString(): String = "NGPPlayerInput(id=${id}, handle=${handle})"
}
