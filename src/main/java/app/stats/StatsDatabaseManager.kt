/*
 * Opens an encrypted stats database lazily and reads and writes Stat rows through its DAO. Every
 * method reaches the database through getDatabase, which opens it once under a mutex. insertStat
 * first reports the profile's current rows to the listener through loadStats and then writes
 * inside a transaction. getOldestStats returns one batch of a profile's oldest rows, and both read
 * paths map cursor columns into Stat by hand.
 */
package app.stats

import android.content.Context
import android.database.Cursor
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import app.database.keys.DatabaseSecurity
import app.database.keys.SqlCipherHelperProvider
import app.listeners.DefaultStatsListener
import app.listeners.StatsListener
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.mediaclient.Log
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * statsDatabaseCreator receives the key helper as the DatabaseSecurity, together with
 * DATABASE_NAME, and must return an opened database; it is called only while nothing is cached.
 */
class StatsDatabaseManager(
  private val context: Context,
  private val listener: StatsListener?,
  private val statsDatabaseCreator: (DatabaseSecurity, String) -> StatsDatabase,
) {

  /**
   * Builds the database with Room and lets the DatabaseSecurity apply encryption to the builder
   * before build is called.
   */
  constructor(context: Context, listener: DefaultStatsListener?) :
    this(context, listener, { databaseSecurity, dbName ->
      Room.databaseBuilder(context, StatsDatabase::class.java, dbName)
        .run { databaseSecurity.withEncryption(this) }
        .build()
    })

  private var database: StatsDatabase? = null

  private val encryptionKeyHelper: SqlCipherHelperProvider =
    SqlCipherHelperProvider(context, "stats_encryption_key")

  private val mutex = Mutex()

  // Opens the database once; without a stored encryption key the old database file is deleted first.
  fun getDatabase(): StatsDatabase {
    return runBlocking(kotlinx.coroutines.f1_2.b()) {
      mutex.withLock {
        // The key check runs only while nothing is cached; once a database is open it is reused
        // even if the key later goes missing.
        if (database == null && !encryptionKeyHelper.hasKey()) {
          Log.e(TAG, "Database key not found. Clear Stats database.")
          context.deleteDatabase(DATABASE_NAME)
        }
        // If the creator throws, database stays null and withLock releases the mutex, so the next
        // call repeats the key check and tries again.
        val d = database ?: statsDatabaseCreator(encryptionKeyHelper, DATABASE_NAME)
        database = d
        d
      }
    }
  }

  fun insertStat(stat: Stat): Int {
    // This runs before the write, so the listener receives the profile's rows as they were before
    // this stat; a null profileGuid reports every stat instead.
    loadStats(stat.profileGuid)
    val dao = getDatabase().statDao() as StatDaoImpl
    dao.database.assertNotSuspendingTransaction()
    dao.database.beginTransaction()
    try {
      val count = dao.deletionOrUpdateAdapter.handle(stat)
      // Marking success before endTransaction commits the write; if handle throws, endTransaction
      // in finally rolls it back.
      dao.database.setTransactionSuccessful()
      return count
    } finally {
      dao.database.endTransaction()
    }
  }

  fun getOldestStats(profileGuid: String): ArrayList<Stat> {
    val dao = getDatabase().statDao() as StatDaoImpl
    // Parameters are bound by 1-based position: 1 is the profile and 2 is the limit of 25, so at
    // most 25 rows come back, oldest first.
    val query = RoomSQLiteQuery.acquire(
      "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?", 2)
    query.bindString(1, profileGuid)
    query.bindLong(2, STATS_PER_FETCH.toLong())
    dao.database.assertNotSuspendingTransaction()
    val cursor: Cursor = z3.c_2.c(dao.database, query, false, null)
    try {
      val uniqueKeyIndex = z3.b_2.d(cursor, "unique_key")
      val profileGuidIndex = z3.b_2.d(cursor, "profile_guid")
      val nameIndex = z3.b_2.d(cursor, "name")
      val valueIndex = z3.b_2.d(cursor, "value")
      val timestampIndex = z3.b_2.d(cursor, "timestamp")
      val retriesIndex = z3.b_2.d(cursor, "retries")
      val firstSyncTimestampIndex = z3.b_2.d(cursor, "first_sync_timestamp")
      val stats = ArrayList<Stat>(cursor.count)
      while (cursor.moveToNext()) {
        // The argument order must stay in step with the Stat constructor: unique_key,
        // profile_guid, name, value, timestamp, retries, first_sync_timestamp.
        stats.add(
          Stat(
            cursor.getString(uniqueKeyIndex),
            cursor.getString(profileGuidIndex),
            cursor.getString(nameIndex),
            cursor.getLong(valueIndex),
            cursor.getLong(timestampIndex),
            cursor.getInt(retriesIndex),
            cursor.getLong(firstSyncTimestampIndex),
          )
        )
      }
      return stats
    } finally {
      // Both calls run even when mapping throws; release returns the query to Room's pool, so it
      // must not be used afterwards.
      cursor.close()
      query.release()
    }
  }

  fun loadStats(profileGuid: String?) {
    val statsList = if (profileGuid != null) {
      getDatabase().statDao().queryByProfileGuid(profileGuid)
    } else {
      val dao = getDatabase().statDao() as StatDaoImpl
      // With no profile, every row of every profile is read, ordered by ascending timestamp, with
      // no limit.
      val query = RoomSQLiteQuery.acquire("SELECT * FROM stats_table ORDER BY timestamp", 0)
      dao.database.assertNotSuspendingTransaction()
      val cursor: Cursor = z3.c_2.c(dao.database, query, false, null)
      try {
        val uniqueKeyIndex = z3.b_2.d(cursor, "unique_key")
        val profileGuidIndex = z3.b_2.d(cursor, "profile_guid")
        val nameIndex = z3.b_2.d(cursor, "name")
        val valueIndex = z3.b_2.d(cursor, "value")
        val timestampIndex = z3.b_2.d(cursor, "timestamp")
        val retriesIndex = z3.b_2.d(cursor, "retries")
        val firstSyncTimestampIndex = z3.b_2.d(cursor, "first_sync_timestamp")
        val stats = ArrayList<Stat>(cursor.count)
        while (cursor.moveToNext()) {
          stats.add(
            Stat(
              cursor.getString(uniqueKeyIndex),
              cursor.getString(profileGuidIndex),
              cursor.getString(nameIndex),
              cursor.getLong(valueIndex),
              cursor.getLong(timestampIndex),
              cursor.getInt(retriesIndex),
              cursor.getLong(firstSyncTimestampIndex),
            )
          )
        }
        stats
      } finally {
        cursor.close()
        query.release()
      }
    }

    // With no listener the rows are still read, then discarded.
    listener?.onStatsLoaded(statsList)
  }

  companion object {
    const val TAG = "nf_StatsDatabaseManager"
    /**
     * The same name is used for both deletion and creation, so both calls act on the same file.
     */
    const val DATABASE_NAME = "stats_db"
    private const val STATS_PER_FETCH = 25
  }
}
