package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase

/**
 * ZenvaDexDatabase holds the local slot table.
 */
abstract class ZenvaDexDatabase : RoomDatabase() {
    /**
     * Room supplies the implementation; this DAO is the only access to slot_table.
     */
    abstract fun slotDao(): SlotDao
}
