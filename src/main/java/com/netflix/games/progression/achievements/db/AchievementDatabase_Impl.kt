/*
 * Connects the achievement database to Room by describing schema version 3, creating or dropping
 * achievement_table, checking an existing table against the expected columns, and handing out one
 * shared DAO. Room drives the open delegate: createAllTables runs on a fresh file, the migration
 * hooks run around upgrades (including the one auto-migration listed here), and onValidateSchema
 * and onOpen run afterwards. The invalidation tracker and clearAllTables both name
 * achievement_table as the only table.
 */
package com.netflix.games.progression.achievements.db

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
import com.netflix.games.progression.achievements.db.AddLockedSortOrderMigration as AchievementAutoMigration

@Suppress("CanBeVal", "ClassName", "LocalVariableName")
public class AchievementDatabase_Impl : AchievementDatabase() {
  /**
   * Built on the first achievementDao() call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still produce one AchievementDaoImpl bound to this
   * database.
   */
  private val _achievementDao: Lazy<AchievementDao> = lazy {
    AchievementDaoImpl(this)
  }

  /**
   * Lets Room check that every converter class the DAO implementation reports as required was
   * supplied.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(
    AchievementDao::class to AchievementDaoImpl.getRequiredConverters()
  )

  /**
   * No auto-migration needs a spec, which is why createAutoMigrations never reads the map it is
   * given.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf(
    AchievementAutoMigration()
  )

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 3 and the identity hash, which is the same string stored in room_master_table; Room
    // compares these with what an existing file records to decide whether to migrate or validate.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "623e9f6e7588ea785c174e051d3c9510", "ac5c4511b1b0964168c19644c9f3fa41") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // The composite primary key makes (profile_guid, name) unique, so two profiles may each
        // hold a row with the same name. DEFAULT 0 lets rows written without locked_sort_order
        // still meet NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, `locked_sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`profile_guid`, `name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Id 42 is the single row holding the hash; INSERT OR REPLACE keeps it single when
        // creation repeats.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '623e9f6e7588ea785c174e051d3c9510')")
      }

      // Only achievement_table is dropped; the hash row survives and is overwritten by the INSERT
      // OR REPLACE in createAllTables.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `achievement_table`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        // Runs on every open so the tracker can report later writes to achievement_table to
        // observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // The expected column list must stay in step with the CREATE statement above, covering type,
      // nullability, primary-key position and default.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsAchievementTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Positions 1 and 2 give the primary-key order, matching PRIMARY KEY(profile_guid, name);
        // 0 marks a non-key column.
        _columnsAchievementTable.put("profile_guid", TableInfo.Column("profile_guid", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("name", TableInfo.Column("name", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("locked_description", TableInfo.Column("locked_description",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("unlocked_description", TableInfo.Column("unlocked_description",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("locked_icon_url", TableInfo.Column("locked_icon_url", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("unlocked_icon_url", TableInfo.Column("unlocked_icon_url",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("unlock_timestamp", TableInfo.Column("unlock_timestamp",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("notification_timestamp",
            TableInfo.Column("notification_timestamp", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("remote_create_timestamp",
            TableInfo.Column("remote_create_timestamp", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("achievement_type", TableInfo.Column("achievement_type",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("stat_name", TableInfo.Column("stat_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("stat_threshold_value",
            TableInfo.Column("stat_threshold_value", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("state", TableInfo.Column("state", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("unlock_retry_count", TableInfo.Column("unlock_retry_count",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAchievementTable.put("notify_retry_count", TableInfo.Column("notify_retry_count",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default "0" mirrors DEFAULT 0 in createAllTables.
        _columnsAchievementTable.put("locked_sort_order", TableInfo.Column("locked_sort_order",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are declared, which is also why clearAllTables passes false.
        val _foreignKeysAchievementTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAchievementTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAchievementTable: TableInfo = TableInfo("achievement_table",
            _columnsAchievementTable, _foreignKeysAchievementTable, _indicesAchievementTable)
        val _existingAchievementTable: TableInfo = read(connection, "achievement_table")
        // Any difference returns false with both descriptions, and Room then refuses to open the
        // database instead of using a table that differs from the entity.
        if (!_infoAchievementTable.equals(_existingAchievementTable)) {
          return ValidationResult(false,
              """
              |achievement_table(com.netflix.games.progression.achievements.db.AchievementEntry).
              | Expected:
              |""".trimMargin() + _infoAchievementTable + """
              |
              | Found:
              |""".trimMargin() + _existingAchievementTable)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With no shadow tables or views, achievement_table is the only table whose writes the tracker
    // reports.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "achievement_table")
  }

  public override fun clearAllTables() {
    // Deletes every row of achievement_table; false tells Room there are no foreign keys to
    // handle.
    super.performClear(false, "achievement_table")
  }

  public override fun achievementDao(): AchievementDao = _achievementDao.value
}
