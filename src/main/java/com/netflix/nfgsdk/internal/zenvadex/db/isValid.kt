/*
 * Defines four record states and converts them to and from ordinal ints, with fixed ordinal
 * groupings.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

/**
 * Ordinals follow declaration order, so reordering constants changes every value these helpers
 * return.
 */
enum class isValid {
  REMOTE,
  LOCAL_OFFLINE_WAITING_UPLOAD,
  CONFLICT,
  LOCAL_IN_FLIGHT;

  companion object {
    /**
     * Returns null for any ordinal outside 0..3 instead of throwing.
     */
    fun valueForOrdinal(ordinal: Int): isValid? = values().firstOrNull { it.ordinal == ordinal }

    fun inFlightWaitingOrConflictOrdinals(): List<Int> = listOf(
      LOCAL_IN_FLIGHT.ordinal,
      LOCAL_OFFLINE_WAITING_UPLOAD.ordinal,
      CONFLICT.ordinal
    )

    /**
     * Same as the list above but without CONFLICT.
     */
    fun inFlightAndWaitingOrdinals(): List<Int> = listOf(LOCAL_IN_FLIGHT.ordinal, LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
  }
}
