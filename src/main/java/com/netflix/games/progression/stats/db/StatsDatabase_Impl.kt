/*
 * Builds the concrete Room database for the stats schema. Its open delegate creates, drops and
 * checks the single stats_table, and statsDao hands out one lazily built DAO for each database
 * instance. Room calls createAllTables for a new file and onValidateSchema to compare the live
 * table with the expected columns. The invalidation tracker watches stats_table so that writes can
 * be observed.
 */
package com.netflix.games.progression.stats.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "UNUSED_ANONYMOUS_PARAMETER")
internal class StatsDatabase_Impl : StatsDatabase() {
  /**
   * The DAO is built on first use and then reused, so statsDao always returns the same
   * StatsDaoImpl for this database.
   */
  private val _statsDao: Lazy<StatsDao> = lazy {
    StatsDaoImpl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Version 1 matches the @Database annotation on StatsDatabase, and the first hash is the same
    // one that createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "4bf17d3603585a1a7129a49bcbb56a1e", "eb69215c57448242882e790016af2829") {
      override fun createAllTables(connection: SQLiteConnection) {
        // These column names and NOT NULL flags must agree with the Stat entity and with the
        // expected TableInfo in onValidateSchema, or schema validation fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stats_table` (`unique_key` TEXT NOT NULL, `profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `first_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bf17d3603585a1a7129a49bcbb56a1e')")
      }

      // Only stats_table is dropped here.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `stats_table`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Registers the tracker from createInvalidationTracker on this connection so observers see
        // writes to stats_table.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each column is given as name, SQL type, not-null, primary-key position and default.
        // unique_key has position 1 and every other column has 0, matching PRIMARY
        // KEY(`unique_key`).
        val _columnsStatsTable: MutableMap<String, TableInfo.Column> = mutableMapOf("unique_key" to TableInfo.Column("unique_key", "TEXT", true, 1, null, 1), "profile_guid" to TableInfo.Column("profile_guid", "TEXT", true, 0, null, 1), "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1), "value" to TableInfo.Column("value", "INTEGER", true, 0, null, 1), "timestamp" to TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1), "retries" to TableInfo.Column("retries", "INTEGER", true, 0, null, 1), "first_sync_timestamp" to TableInfo.Column("first_sync_timestamp", "INTEGER", true, 0, null, 1))
        val _foreignKeysStatsTable: MutableSet<Nothing> = mutableSetOf()
        val _indicesStatsTable: MutableSet<Nothing> = mutableSetOf()
        val _infoStatsTable: TableInfo = TableInfo("stats_table", _columnsStatsTable, _foreignKeysStatsTable, _indicesStatsTable)
        val _existingStatsTable: TableInfo = TableInfo.read(connection, "stats_table")
        // Any difference in columns, foreign keys or indices gives a failed result whose message
        // prints both the expected and the found table description.
        if (!_infoStatsTable.equals(_existingStatsTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |stats_table(com.netflix.games.progression.stats.db.Stat).
              | Expected:
              |""".trimMargin() + _infoStatsTable + "\n" + """
              | Found:
              |""".trimMargin() + _existingStatsTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables exist, so stats_table is the only table tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "stats_table")
  }

  override fun clearAllTables() {
    // The false flag says the schema has no foreign keys, matching the empty set checked in
    // onValidateSchema.
    super.performClear(false, "stats_table")
  }

  /**
   * The list stays empty because the schema declares no auto-migrations.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  /**
   * Maps StatsDao to the converters StatsDaoImpl declares, so Room knows which type converters
   * that DAO needs.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>(StatsDao::class to StatsDaoImpl.requiredConverters())

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  override fun statsDao(): StatsDao = _statsDao.value
}
