/*
 * Creates, drops, opens and validates the SQLite layout of request_table for the database object
 * held in the database field. The open helper calls createAllTables on a new file, dropAllTables
 * for a destructive migration, onOpen once the file is ready, and onValidateSchema to compare the
 * live table with the expected layout. Each hook reaches the callback list and the open handle
 * through RequestDatabase_Impl's static accessors. onOpen has to run before the database object
 * can use its handle, because it stores that handle and starts the invalidation tracker.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import schema.SchemaUtils;
import schema.TableSchema;
import sqlite.SqlDatabase;

class RequestDatabaseCallback extends RoomOpenHelper.Delegate {
  final RequestDatabase_Impl database;

  public RequestDatabaseCallback(RequestDatabase_Impl db, int version) {
    super(version);
    this.database = db;
  }

  @Override
  public void createAllTables(@NonNull SqlDatabase db) {
    // The primary key is the triple profile_guid, slot_id and request_uuid, so a second row with
    // the same triple is rejected; sequential_id is not part of the key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `request_table` (`sequential_id` INTEGER NOT NULL, `profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `local_system_time_ms` INTEGER NOT NULL, `request_uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `slot_id`, `request_uuid`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The single row with id 42 stores the same string that createOpenHelper passes to
    // RoomOpenHelper, and INSERT OR REPLACE keeps it a single row.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2f345a1a8e94ee0561c858174baf01c')");
  }

  @Override
  public void dropAllTables(@NonNull SqlDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `request_table`");
    // Callbacks are told only after the table is gone; a null list means no callbacks are
    // registered and nothing is notified.
    final List<RoomDatabase.Callback> _callbacks = RequestDatabase_Impl.callbacksForDrop(database);
    if (_callbacks != null) {
      for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
        _callbacks.get(_i).onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(@NonNull SqlDatabase db) {
    final List<RoomDatabase.Callback> _callbacks = RequestDatabase_Impl.callbacksForCreate(database);
    if (_callbacks != null) {
      for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
        _callbacks.get(_i).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(@NonNull SqlDatabase db) {
    // The handle is stored before the callbacks run, so a callback that queries through the
    // database object already finds an open handle.
    RequestDatabase_Impl.setDatabase(database, db);
    RequestDatabase_Impl.initInvalidationTracker(database, db);
    final List<RoomDatabase.Callback> _callbacks = RequestDatabase_Impl.callbacksForOpen(database);
    if (_callbacks != null) {
      for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
        _callbacks.get(_i).onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(@NonNull SqlDatabase db) {
    SchemaUtils.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(@NonNull SqlDatabase db) {
  }

  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(
      @NonNull final SqlDatabase db) {
    // The fourth Column argument is the column's place in the primary key: 1 to 3 for
    // profile_guid, slot_id and request_uuid in the order of the PRIMARY KEY clause, and 0 for
    // columns outside the key.
    final HashMap<String, TableSchema.Column> _columnsRequestTable = new HashMap<String, TableSchema.Column>(7);
    _columnsRequestTable.put("sequential_id", new TableSchema.Column("sequential_id", "INTEGER", true, 0, null, 1));
    _columnsRequestTable.put("profile_guid", new TableSchema.Column("profile_guid", "TEXT", true, 1, null, 1));
    _columnsRequestTable.put("slot_id", new TableSchema.Column("slot_id", "TEXT", true, 2, null, 1));
    _columnsRequestTable.put("content", new TableSchema.Column("content", "TEXT", false, 0, null, 1));
    _columnsRequestTable.put("local_system_time_ms", new TableSchema.Column("local_system_time_ms", "INTEGER", true, 0, null, 1));
    _columnsRequestTable.put("request_uuid", new TableSchema.Column("request_uuid", "TEXT", true, 3, null, 1));
    _columnsRequestTable.put("type", new TableSchema.Column("type", "INTEGER", true, 0, null, 1));
    final HashSet<TableSchema.ForeignKey> _foreignKeysRequestTable = new HashSet<TableSchema.ForeignKey>(0);
    final HashSet<TableSchema.Index> _indicesRequestTable = new HashSet<TableSchema.Index>(0);
    final TableSchema _infoRequestTable = new TableSchema("request_table", _columnsRequestTable, _foreignKeysRequestTable, _indicesRequestTable);
    // Validation fails on any difference in column type, nullability, key position, foreign keys
    // or indices, and the message shows both layouts.
    final TableSchema _existingRequestTable = TableSchema.read(db, "request_table");
    if (!_infoRequestTable.equals(_existingRequestTable)) {
      return new RoomOpenHelper.ValidationResult(false, "request_table(com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry).\n"
              + " Expected:\n" + _infoRequestTable + "\n"
              + " Found:\n" + _existingRequestTable);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
