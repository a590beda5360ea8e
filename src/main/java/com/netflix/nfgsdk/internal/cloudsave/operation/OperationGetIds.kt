/*
 * Fetches a user's cloud-save slot ids, taking the server list when connected and falling back to
 * the local slot database when offline, when the request throws, or when the server reports an
 * error other than code -3. Local cleanup through OperationUtils.cleanUpSlots runs first, and
 * again after a local fallback or a successful merge. On server success, REMOTE rows the server no
 * longer lists are deleted, and the server ids are merged with local ids that are not valid slots
 * waiting for upload. buildResult reports each built response and turns its status into data or an
 * error.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.GetSlotIdsResponse
import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.ConnectivityChecker
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.report.CloudSaveReporter
import com.netflix.nfgsdk.internal.cloudsave.request.GetSlotIdsRequest

internal class OperationGetIds(
    private val userId: String,
    private val userAgent: UserAgent,
    private val slotDao: SlotDao,
    private val reporter: CloudSaveReporter,
    private val requestId: String,
    private val connectivity: ConnectivityChecker
) {
    suspend fun getIds(): NetflixResult<List<String>> {
        Log.d("nf_zenvadex_OperationGetIds", "$userId, $requestId")
        OperationUtils.cleanUpSlots(userId, slotDao)
        return try {
            if (connectivity.isConnected()) {
                // get data from network
                val getSlotIdsResponse = GetSlotIdsRequest(userAgent, requestId).execute() as GetSlotIdsResponse
                val zenvaDexException = getSlotIdsResponse.result().error
                if (zenvaDexException != null) {
                    // code -3 gives an empty result, any other error falls back to the local ids
                    val result = ZenvaDexStatus.fromCode(zenvaDexException.getCode())
                    // The error is reported before branching, so both the -3 case and the local
                    // fallback are reported.
                    reporter.reportError(result, null, requestId)
                    if (zenvaDexException.getCode() == -3) {
                        buildResult(listOf(), result, getSlotIdsResponse.detail()) // empty
                    } else {
                        // The caller still gets OK here: the server error is hidden behind the
                        // local ids.
                        val dbSlots = findStaleIds()
                        buildResult(dbSlots, ZenvaDexStatus.OK, getSlotIdsResponse.detail())
                    }
                } else {
                    val getSlotIdsSuccess = getSlotIdsResponse.result()
                    // Pruning runs before the local ids are read, so REMOTE rows removed here are
                    // gone before that read.
                    pruneRemoteEntries(getSlotIdsSuccess)
                    val currentLocalSlotIds = slotDao.getLocalSlotIds(userId)

                    // local ids that are not valid slots waiting for upload
                    val dbSlots = findValidIds()
                    // Example: local [a, b, c] with only b valid and waiting for upload gives [a,
                    // c]; server data [x, a] then returns [x, a, c].
                    val missingInDb = currentLocalSlotIds.minus(dbSlots.toSet())
                    // return the union of the server ids and the missing ids
                    val returnSlotIds = getSlotIdsResponse.result().data?.plus(missingInDb)
                        ?.distinct() ?: missingInDb
                    val result = buildResult(returnSlotIds, ZenvaDexStatus.OK, getSlotIdsResponse.detail())
                    OperationUtils.cleanUpSlots(userId, slotDao)
                    result
                }
            } else {
                syncIds()
            }
        } catch (t: Exception) {
            val result = OperationUtils.statusOf(t)
            reporter.reportError(result, t, requestId)
            syncIds()
        }
    }

    private suspend fun loadIds(): List<String> {
        return slotDao.getSlotIds(userId).distinct()
    }

    private fun buildResult(
        ids: List<String>,
        result: ZenvaDexStatus,
        detail: String?
    ): NetflixResult<List<String>> {
        reporter.reportResponse(requestId, result, detail)
        Log.d("nf_zenvadex_OperationGetIds", "response: $requestId errorCode: ${result.name}, data: $ids")

        // Only OK carries ids; any other status drops them and returns just its error code.
        return when (result) {
            ZenvaDexStatus.OK -> {
                NetflixResult.withData(ids)
            }
            else -> {
                NetflixResult.withError(result.errorCode())
            }
        }
    }

    /**
     * Answers from the database alone with OK; any database exception becomes a DISK_ACCESS error
     * instead.
     */
    private suspend fun syncIds(): NetflixResult<List<String>> {
        return try {
            val ids = findStaleIds()
            val r = buildResult(ids, ZenvaDexStatus.OK, null)
            OperationUtils.cleanUpSlots(userId, slotDao)
            r
        } catch (e: Exception) {
            reporter.reportError(ZenvaDexStatus.DISK_ACCESS, e, requestId)
            NetflixResult.withError(ZenvaDexStatus.DISK_ACCESS.errorCode())
        }
    }

    /*
     * Returns the local ids, minus the valid ones that are waiting for upload.
     */
    private suspend fun findStaleIds(): List<String> {
        val localSlotIds = loadIds()
        // An empty list skips findValidIds and its per-slot queries.
        if (localSlotIds.isEmpty()) {
            return localSlotIds
        }
        val validIds = findValidIds()
        val invalidIds = localSlotIds.minus(validIds.toSet())
        return invalidIds
    }

    /**
     * Each id in the waiting-for-upload state is loaded again, one query per id; a missing slot or
     * one whose isValid is false is left out.
     */
    private suspend fun findValidIds(): List<String> {
        val dbIds = slotDao.getSlotIdsByState(userId, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        val validIds = mutableListOf<String>()
        dbIds.forEach {
            val slot = slotDao.getSlot(userId, it, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
            if (slot?.isValid() == true) {
                validIds.add(it)
            }
        }
        return validIds
    }

    private suspend fun pruneRemoteEntries(result: NetflixResult<List<String>>) {
        if (result.error != null) {
            return
        }
        // Copied into a mutable list so ids the server still holds can be removed from it; the
        // remainder is deleted. Example: REMOTE [a, b] and server [a] delete b.
        val dbSlotIds = slotDao.getSlotIdsByState(userId, SlotState.REMOTE.ordinal).toMutableList()
        result.data?.forEach { dbSlotIds.remove(it) }
        Log.d("nf_zenvadex_OperationGetIds", "pruneStaleRemoteEntries $requestId pruned remote dbSlots: $dbSlotIds")
        dbSlotIds.forEach { slotId ->
            slotDao.deleteSlot(userId, slotId, SlotState.REMOTE.ordinal)
        }
    }

    companion object
}
