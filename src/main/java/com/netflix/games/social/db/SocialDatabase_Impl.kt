/*
 * Provides Room's concrete database for one table, social_player_table, at schema version 4. The
 * open delegate creates that table and stores the identity hash, and drops the table on request.
 * It starts invalidation tracking when the database opens, and on validation compares the live
 * table against the expected layout, reporting both when they differ. The invalidation tracker
 * watches the same table, and the DAO is created once on first request and reused after that.
 */
package com.netflix.games.social.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SocialDatabase_Impl : SocialDatabase() {
  /**
   * No auto-migrations exist, so the spec map is ignored and an empty list is returned.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = ArrayList()

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash is the identity hash that createAllTables stores in room_master_table and
    // Room compares on open, so the schema and this string must change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4, "1189e79b2e7bedbb4eef31bf5acf21fe",
        "bd6800cdf12b2d60abf6c7455cd1171e") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key allows one row per player ucid within each profile ucid, so
        // the same pair cannot be stored twice.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_ucid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, `presence_app_id` INTEGER, `player_blocked_timestamp` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_ucid`, `ucid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, even if creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1189e79b2e7bedbb4eef31bf5acf21fe')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `social_player_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking for this connection so observers of social_player_table are
        // notified after writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any FTS sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected table description and compares it to the table read from the
      // connection; a mismatch makes opening fail with the Expected/Found text.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSocialPlayerTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the primary-key position: 1 and 2 give the key order profile_ucid
        // then ucid, and 0 marks a non-key column.
        _columnsSocialPlayerTable.put("profile_ucid", TableInfo.Column("profile_ucid", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialPlayerTable.put("ucid", TableInfo.Column("ucid", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The notNull flags mirror the CREATE statement; for example, handle is false for nullable
        // TEXT, while presence is true for TEXT NOT NULL.
        _columnsSocialPlayerTable.put("handle", TableInfo.Column("handle", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialPlayerTable.put("avatar_url", TableInfo.Column("avatar_url", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialPlayerTable.put("relationship", TableInfo.Column("relationship", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialPlayerTable.put("notification_state",
            TableInfo.Column("notification_state", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialPlayerTable.put("presence", TableInfo.Column("presence", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialPlayerTable.put("presence_latest_timestamp",
            TableInfo.Column("presence_latest_timestamp", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialPlayerTable.put("presence_app_title",
            TableInfo.Column("presence_app_title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialPlayerTable.put("presence_app_id", TableInfo.Column("presence_app_id",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialPlayerTable.put("player_blocked_timestamp",
            TableInfo.Column("player_blocked_timestamp", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSocialPlayerTable.put("social_evidences", TableInfo.Column("social_evidences",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty foreign-key and index sets mean an extra index or constraint on the live table
        // also counts as a mismatch.
        val _foreignKeysSocialPlayerTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSocialPlayerTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSocialPlayerTable: TableInfo = TableInfo("social_player_table",
            _columnsSocialPlayerTable, _foreignKeysSocialPlayerTable, _indicesSocialPlayerTable)
        val _existingSocialPlayerTable: TableInfo = read(connection, "social_player_table")
        if (!_infoSocialPlayerTable.equals(_existingSocialPlayerTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |social_player_table(com.netflix.games.social.db.SocialPlayerEntry).
              | Expected:
              |""".trimMargin() + _infoSocialPlayerTable + """

              | Found:
              |""".trimMargin() + _existingSocialPlayerTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No shadow tables or views exist, so the tracker observes only social_player_table.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "social_player_table")
  }

  public override fun clearAllTables() {
    // The false argument tells the clear routine the schema has no foreign keys to account for
    // while deleting rows.
    super.performClear(false, "social_player_table")
  }

  /**
   * Registers the converter classes the DAO needs, so Room can check that matching instances were
   * supplied when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SocialDao::class, SocialDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the same DAO on every call; the lazy delegate, synchronized by default, creates it on
   * first use.
   */
  public override fun socialPlayerDao(): SocialDao = _socialDao.value

  private val _socialDao: Lazy<SocialDao> = lazy {
    SocialDao_Impl(this)
  }
}
