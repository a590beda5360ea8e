/*
 * A Room database whose only DAO accessor is socialPlayerDao.
 */
package com.netflix.games.social.db

import androidx.room.RoomDatabase

/** The social database (schema in SocialDatabase_Impl); one table of [SocialPlayerEntry]. */
abstract class SocialDatabase : RoomDatabase() {
    abstract fun socialPlayerDao(): SocialDao
}
