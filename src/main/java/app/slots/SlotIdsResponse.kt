/*
 * Pairs an OperationStatus with slot ids, which may contain nulls.
 */
package app.slots

import status.OperationStatus

data class SlotIdsResponse(
    val responseStatus: OperationStatus,
    val slotIds: List<String?>
)
