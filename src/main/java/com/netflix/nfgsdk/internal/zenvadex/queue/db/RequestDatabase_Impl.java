/*
 * Connects request_table to the Room framework. createOpenHelper wraps RequestDatabaseCallback in
 * an open helper, createInvalidationTracker watches request_table, and requestDao hands out one
 * shared DAO. The static accessors let the callback class in this package reach the protected
 * callback list and handle field, and start the tracker. clearAllTables deletes every row in a
 * transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;
import zenvadex.queue.sync.RequestDao;
import zenvadex.queue.sync.RequestSequencerBase;

@SuppressWarnings("unchecked")
public final class RequestDatabase_Impl extends RequestDatabase {
  public volatile RequestDao _requestDao;

  // Accessors that let RequestDatabaseCallback reach the protected members of the database.
  public static List callbacksForDrop(RequestDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List callbacksForCreate(RequestDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List callbacksForOpen(RequestDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static void setDatabase(RequestDatabase_Impl database, SqlDatabase db) {
    database.mDatabase = db;
  }

  public static void initInvalidationTracker(RequestDatabase_Impl database, SqlDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

  @Override
  public final SqlOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 goes to the callback, and the first string matches the value createAllTables
    // writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RequestDatabaseCallback(this, 1), "b2f345a1a8e94ee0561c858174baf01c", "0cf9be40aae0c0f9a490d7497d0b8570");
    final SqlOpenHelper.Config _sqliteConfig = SqlOpenHelper.Config.builder(config.context).name(config.name)
        .callback(_openCallback).build();
    final SqlOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty, so only request_table itself is observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "request_table");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SqlDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `request_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in the finally block, so the checkpoint happens even if the delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // RequestSequencerBase is listed with an empty list, so no type converters are required.
    _typeConvertersMap.put(RequestSequencerBase.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final RequestSequencerBase requestDao() {
    // The volatile field is read without a lock first. The second check inside synchronized makes
    // concurrent first calls create only one RequestDao.
    if (_requestDao != null) {
      return _requestDao;
    } else {
      synchronized(this) {
        if(_requestDao == null) {
          _requestDao = new RequestDao(this);
        }
        return _requestDao;
      }
    }
  }
}
