package com.netflix.nfgsdk.internal.zenvadex.queue.db

/** Stores [entry] through [dao] with the next sequential id, as [RequestDao.putRequest] does. */
internal class PutRequestLambda(
    private val dao: RequestDaoImpl,
    private val entry: RequestEntry
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Runs the interface's own putRequest steps rather than an override of it.
        val maxSequentialId = dao.getMaxSequentialId()
        // Mutates the shared entry, so its caller sees the assigned id; with a maximum of 7 it
        // becomes 8.
        entry.sequentialId = maxSequentialId + 1
        dao.insert(entry)
    }
}
