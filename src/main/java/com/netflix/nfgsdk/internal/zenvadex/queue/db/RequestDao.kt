package com.netflix.nfgsdk.internal.zenvadex.queue.db

interface RequestDao {

    suspend fun count(): Int

    suspend fun getAll(): List<RequestListItem>

    suspend fun getRequest(profileGuid: String, slotId: String): RequestEntry?

    suspend fun getMaxSequentialId(): Long

    /**
     * An entry whose profile, slot and uuid match a stored row replaces that row.
     */
    suspend fun insert(request: RequestEntry)

    suspend fun delete(profileGuid: String, slotId: String, requestUuid: String)

    /**
     * Inserts a new [data] item. A sequential ID will be generated based on the currently largest
     * sequential id, if any.
     */
    suspend fun putRequest(data: RequestEntry) {
        // Query for the largest sequence number in the database, if any.
        val maxSequentialId = getMaxSequentialId()
        // Pick a new sequence number as the successor of the maximum number.
        data.sequentialId = maxSequentialId + 1
        // Example: with a stored maximum of 7, the entry is inserted with sequential id 8.
        insert(data)
    }
}
