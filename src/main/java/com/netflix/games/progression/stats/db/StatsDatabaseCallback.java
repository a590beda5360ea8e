/*
 * Defines and checks the on-disk schema of a one-table SQLite store of stat rows, acting as the
 * delegate a RoomOpenHelper calls while it opens the file. On a new file, createAllTables builds
 * the table and writes the schema hash, and onCreate then notifies the create callbacks. On every
 * open, onOpen gives the connection to StatsDatabase_Impl and starts its invalidation tracking
 * before the open callbacks run. After migrations, onValidateSchema compares the live table with
 * the expected columns; dropAllTables is the path taken when the table is wiped for a rebuild.
 * Every callback list comes from StatsDatabase_Impl's static accessors.
 */
package com.netflix.games.progression.stats.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

class StatsDatabaseCallback extends RoomOpenHelper.Delegate {
  /**
   * Owning database: the hooks below read its callback list and store the opened connection in it.
   */
  final StatsDatabase_Impl database;

  /**
   * value goes to RoomOpenHelper.Delegate, which takes it as the schema version;
   * StatsDatabase_Impl passes 1.
   */
  public StatsDatabaseCallback(StatsDatabase_Impl database, int value) {
    super(value);
    this.database = database;
  }

  @Override
  public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
    // unique_key is the sole primary key, so a plain insert of a second row with the same key is
    // rejected. Every other column is NOT NULL with no default, so each insert must supply all
    // seven values.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `stats_table` (`unique_key` TEXT NOT NULL, `profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `first_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))");
    // room_master_table keeps one row whose identity_hash RoomOpenHelper compares on later opens
    // with the hash it was built with.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps that table at one row even if this runs again. The string must equal
    // the first hash given to RoomOpenHelper in StatsDatabase_Impl.createOpenHelper, or reopening
    // the file fails its identity check.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bf17d3603585a1a7129a49bcbb56a1e')");
  }

  @Override
  public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
    // Only stats_table is dropped; room_master_table stays, and createAllTables later overwrites
    // its row.
    _db.execSQL("DROP TABLE IF EXISTS `stats_table`");
    List<RoomDatabase.Callback> mCallbacks = StatsDatabase_Impl.getDropCallbacks(database);
    // A null list means there is no one to notify, so the loop is skipped.
    if ((mCallbacks != null)) {
      for (RoomDatabase.Callback mCallback : mCallbacks) {
        mCallback.onDestructiveMigration(_db);
      }
    }
  }

  @Override
  public void onCreate(@NonNull SupportSQLiteDatabase _db) {
    List<RoomDatabase.Callback> mCallbacks = StatsDatabase_Impl.getCreateCallbacks(database);
    if ((mCallbacks != null)) {
      for (RoomDatabase.Callback mCallback : mCallbacks) {
        mCallback.onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(@NonNull SupportSQLiteDatabase _db) {
    // The connection is stored before the tracker and the callbacks run, so anything they reach
    // through the database object already sees it open.
    StatsDatabase_Impl.setDatabase(database, _db);
    StatsDatabase_Impl.initInvalidationTracker(database, _db);
    List<RoomDatabase.Callback> mCallbacks = StatsDatabase_Impl.getOpenCallbacks(database);
    if ((mCallbacks != null)) {
      for (RoomDatabase.Callback mCallback : mCallbacks) {
        mCallback.onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
    // Clears any full-text-search sync triggers before migration steps change tables.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
  }

  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
    // Expected shape of stats_table, kept column for column in step with createAllTables. The
    // fourth argument is the primary-key position: 1 for unique_key and 0, meaning not in the key,
    // for the rest. Changing a column in only one of the two places makes validation fail.
    final HashMap<String, TableInfo.Column> _columnsStatsTable = new HashMap<String, TableInfo.Column>(7);
    _columnsStatsTable.put("unique_key", new TableInfo.Column("unique_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsStatsTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsStatsTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsStatsTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsStatsTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsStatsTable.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsStatsTable.put("first_sync_timestamp", new TableInfo.Column("first_sync_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysStatsTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesStatsTable = new HashSet<TableInfo.Index>(0);
    // No foreign keys or indices are expected, so an index added to the live table also makes the
    // comparison fail.
    final TableInfo _infoStatsTable = new TableInfo("stats_table", _columnsStatsTable, _foreignKeysStatsTable, _indicesStatsTable);
    // TableInfo.read builds the same kind of description from the live file, so equals compares
    // names, types, nullability and key positions.
    final TableInfo _existingStatsTable = TableInfo.read(_db, "stats_table");
    // Example: if the file stores value as TEXT rather than INTEGER, the two descriptions differ
    // and the result is invalid, with both descriptions in its message.
    if (! _infoStatsTable.equals(_existingStatsTable)) {
      return new RoomOpenHelper.ValidationResult(false, "stats_table(com.netflix.games.progression.stats.db.Stat).\n"
              + " Expected:\n" + _infoStatsTable + "\n"
              + " Found:\n" + _existingStatsTable);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
