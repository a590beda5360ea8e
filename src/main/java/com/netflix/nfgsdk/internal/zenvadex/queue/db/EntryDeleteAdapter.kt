/*
 * Deletes one queued request row from request_table by matching all three primary-key columns; the
 * entity's profileGuid, slotId and requestUuid are bound to the placeholders in the same order as
 * the WHERE clause.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class EntryDeleteAdapter() : EntityDeleteOrUpdateAdapter<RequestEntry>() {
    protected override fun createQuery(): String =
            "DELETE FROM `request_table` WHERE `profile_guid` = ? AND `slot_id` = ? AND `request_uuid` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: RequestEntry) {
        statement.bindText(1, entity.profileGuid)
        statement.bindText(2, entity.slotId)
        statement.bindText(3, entity.requestUuid)
    }
}
