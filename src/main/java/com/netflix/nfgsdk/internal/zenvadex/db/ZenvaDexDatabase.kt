/*
 * Room database that hands out the slot data access object.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

import androidx.room.RoomDatabase

import zenvadex.SlotDao

abstract class ZenvaDexDatabase : RoomDatabase() {
  abstract fun slotDao(): SlotDao
}
