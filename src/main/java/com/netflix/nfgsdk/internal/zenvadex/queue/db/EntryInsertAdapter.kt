/*
 * Writes a RequestEntry into request_table by binding its seven fields to the placeholders by
 * 1-based position, so the bind order must follow the column list in the query.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class EntryInsertAdapter : EntityInsertAdapter<RequestEntry>() {
    /**
     * An existing row with the same profile_guid, slot_id and request_uuid is replaced rather than
     * rejected.
     */
    protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `request_table` (`sequential_id`,`profile_guid`,`slot_id`,`content`,`local_system_time_ms`,`request_uuid`,`type`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, `value`: RequestEntry) {
        statement.bindLong(1, value.sequentialId)
        statement.bindText(2, value.profileGuid)
        statement.bindText(3, value.slotId)
        val _tmpBase64Content: String? = value.base64Content
        // content is the only nullable column, so a null payload is stored as SQL NULL.
        if (_tmpBase64Content == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpBase64Content)
        }
        statement.bindLong(5, value.localSystemTimeMs)
        statement.bindText(6, value.requestUuid)
        statement.bindLong(7, value.type.toLong())
    }
}
