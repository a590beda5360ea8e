/*
 * Room database for the stat store: it builds its SQLite open helper around StatsDatabaseCallback,
 * reports changes to stats_table and hands out one shared StatDao_Impl. The static accessors and
 * setters exist because StatsDatabaseCallback is not a subclass and still has to reach the
 * inherited callback list and connection field during open. clearAllTables empties the table, then
 * checkpoints and compacts the file.
 */
package com.netflix.games.progression.stats.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.stats.StatDao;
import app.stats.StatDao_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StatsDatabase_Impl extends StatsDatabase {
  /**
   * Built lazily by getStatDao; volatile, so a thread that sees a non-null value also sees a fully
   * built object.
   */
  public volatile StatDao_Impl statsDao;

  /**
   * All three accessors return the same inherited list, so the create, open and
   * destructive-migration notices go to one collection.
   */
  public static List getDropCallbacks(StatsDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List getCreateCallbacks(StatsDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List getOpenCallbacks(StatsDatabase_Impl database) {
    return database.mCallbacks;
  }

  @Override
  public final void clearAllTables() {
    // Guards against a main-thread call, because the delete, the checkpoint and VACUUM below all
    // do disk work.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // If execSQL throws before setTransactionSuccessful, endTransaction in finally rolls the
      // delete back.
      beginTransaction();
      _db.execSQL("DELETE FROM `stats_table`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // The checkpoint folds the write-ahead log into the main file. The cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped when this call is
      // nested in an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views; observers are told only of changes to stats_table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stats_table");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate gets version 1. The first hash must match the one createAllTables writes to
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new StatsDatabaseCallback(this, 1), "4bf17d3603585a1a7129a49bcbb56a1e", "eb503a03c2d8c4c6701a6420b4d53d22");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration picks the SQLite implementation; this method supplies only
    // the file name and the open callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations; each call returns a new empty list.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // StatDao needs no type converters, which is recorded as an empty list.
    _typeConvertersMap.put(StatDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  public static void setDatabase(StatsDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  public static void initInvalidationTracker(StatsDatabase_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

  @Override
  public final StatDao getStatDao() {
    // Double-checked locking: once the field is set, the fast path skips the lock, and the recheck
    // inside it makes concurrent first callers share one instance.
    if (statsDao != null) {
      return statsDao;
    } else {
      synchronized(this) {
        if(statsDao == null) {
          statsDao = new StatDao_Impl(this);
        }
        return statsDao;
      }
    }
  }
}
