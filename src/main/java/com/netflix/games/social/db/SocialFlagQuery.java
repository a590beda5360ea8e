/*
 * Runs a prepared statement on the social DAO's connection and turns the first column of its first
 * row into a Boolean. The statement is released at the end of call, so each instance serves one
 * call.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import social.relations.SocialScope_Impl;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads a boolean flag from the first column of the first row, false if there is no row.
 */
class SocialFlagQuery implements Callable<Boolean> {
  final RoomSQLiteQuery query;
  final SocialScope_Impl database;

  public SocialFlagQuery(SocialScope_Impl database, RoomSQLiteQuery statement) {
    this.database = database;
    query = statement;
  }

  @Override
    @NonNull
  public Boolean call() {
    // maybeCopy is false and no cancellation signal is given, so the cursor is read directly and
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(database.db, query, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        // Any non-zero value counts as true: 1 or 5 give true, and 0 gives false.
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // After this release, a second call on the same instance would run a statement that has been
      // handed back.
      query.release();
    }
  }
}
