/*
 * Room database for social player data: it builds its SQLite open helper around
 * SocialDatabaseCallback, reports changes to social_player_table and hands out one shared
 * SocialScope_Impl. The static accessors and setters give the callback, which is not a subclass,
 * access to the inherited callback list and connection field during open. clearAllTables empties
 * the table, then checkpoints and compacts the file.
 */
package com.netflix.games.social.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import social.relations.SocialScope;
import social.relations.SocialScope_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SocialDatabase_Impl extends SocialDatabase {
  /**
   * Built lazily by getSocialDao; volatile, so a thread that sees a non-null value also sees a
   * fully built object.
   */
  public volatile SocialScope_Impl socialDao;

  /**
   * The three accessors return one and the same inherited list.
   */
  public static List getDropCallbacks(SocialDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List getCreateCallbacks(SocialDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List getOpenCallbacks(SocialDatabase_Impl database) {
    return database.mCallbacks;
  }

  @Override
  public final void clearAllTables() {
    // Guards against a main-thread call, because every step below does disk work.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in finally rolls the delete back if execSQL throws before
      // setTransactionSuccessful.
      beginTransaction();
      _db.execSQL("DELETE FROM `social_player_table`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // The checkpoint moves write-ahead log pages into the main file; the result cursor is closed
      // unread.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped when this call runs
      // within an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are told only of changes to social_player_table; there are no shadow tables or
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "social_player_table");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash must match the identity hash that SocialDatabaseCallback's
    // table setup stores, or opening an existing file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new SocialDatabaseCallback(this, 1), "efc7ca41cc6948e7f656ae8f2fff16b2", "bd8b26383b312ea8bf290327aab0dbbe");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation.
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
    // The SocialScope DAO needs no type converters.
    _typeConvertersMap.put(SocialScope.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  public static void setDatabase(SocialDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  public static void initInvalidationTracker(SocialDatabase_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

  @Override
  public final SocialScope getSocialDao() {
    // Double-checked locking: the check inside the lock ensures that concurrent first callers all
    // receive one instance.
    if (socialDao != null) {
      return socialDao;
    } else {
      synchronized(this) {
        if(socialDao == null) {
          socialDao = new SocialScope_Impl(this);
        }
        return socialDao;
      }
    }
  }
}
