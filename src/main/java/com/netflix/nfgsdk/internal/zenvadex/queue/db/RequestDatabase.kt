/*
 * Declares the Room database whose only exposed DAO is RequestDao.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

import androidx.room.RoomDatabase

abstract class RequestDatabase : RoomDatabase() {
    abstract fun requestDao(): RequestDao
}
