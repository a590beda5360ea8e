/*
 * Lists the client ids of all save slots through a GraphQL query and wraps them with a status in a
 * SlotIdsResponse.
 */
package app.slots

import app.ngp.GetSlotIdsData
import app.ngp.NgpProgressGetSlotIdsQuery
import app.ngp.NgpProgressSlot
import com.netflix.mediaclient.service.user.UserAgent
import s5.p_2
import status.OperationStatus

class SlotIdsFetcher(
    val userAgent: UserAgent,
    val requestUuid: String
) {
    suspend fun fetchSlotIds(): SlotIdsResponse {
        val query = NgpProgressGetSlotIdsQuery()
        val response = userAgent.getGraphQLRepository().query(query, requestUuid = requestUuid)
        val errors: Collection<p_2>? = response.d
        // Error types other than PERMISSION_DENIED do not stop the call; the code goes on to read
        // the slot data.
        if (errors != null && errors.isNotEmpty()) {
            // Any PERMISSION_DENIED error is reported as a network failure.
            errors.forEach { error ->
                val errorType = error.a()?.get("errorType")
                if (errorType == "PERMISSION_DENIED") {
                    return SlotIdsResponse(
                        responseStatus = OperationStatus.ERROR_NETWORK,
                        slotIds = emptyList()
                    )
                }
            }
        }

        // This cast throws if the data is null or of another type, and nothing here catches it, so
        // the exception reaches the caller of fetchSlotIds.
        val slotIds = (response.a() as GetSlotIdsData).slots
            .map { slot: NgpProgressSlot -> slot.getSlotClientId() }

        return SlotIdsResponse(
            responseStatus = OperationStatus.OK,
            slotIds = slotIds
        )
    }
}
