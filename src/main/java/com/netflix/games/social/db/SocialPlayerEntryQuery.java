/*
 * Reads one social player row through a prepared statement and builds a SocialPlayerEntry from its
 * eleven columns. The relationship, notification-state and evidence values go through Converters,
 * and the presence value goes through SocialScope_Impl. Columns are located by name once, and then
 * only the first row is read; any further rows are ignored. The cursor is closed and the statement
 * released in every case, so an instance serves one call.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.netflix.games.social.PresenceStatus;

import social.relations.Converters;
import social.relations.NotificationState;
import social.relations.Relationship;
import social.relations.SocialScope_Impl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Get a single social player entry, or null if there is none
 */
class SocialPlayerEntryQuery implements Callable<SocialPlayerEntry> {
  /**
   * Bound statement to run; released at the end of call.
   */
  final RoomSQLiteQuery query;
  /**
   * Supplies the connection, the converters object and the presence conversion.
   */
  final SocialScope_Impl database;

  public SocialPlayerEntryQuery(SocialScope_Impl database, RoomSQLiteQuery statement) {
    this.database = database;
    query = statement;
  }

  @Override
  public SocialPlayerEntry call() {
    final Cursor _cursor = DBUtil.query(database.db, query, false, null);
    try {
      // Resolving every index up front throws if the query leaves out any expected column, before
      // a row is read.
      final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfNotificationState = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_state");
      final int _cursorIndexOfPresence = CursorUtil.getColumnIndexOrThrow(_cursor, "presence");
      final int _cursorIndexOfPresenceLatestTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "presence_latest_timestamp");
      final int _cursorIndexOfPresenceAppTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "presence_app_title");
      final int _cursorIndexOfPresenceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "presence_app_id");
      final int _cursorIndexOfSocialEvidences = CursorUtil.getColumnIndexOrThrow(_cursor, "social_evidences");
      final SocialPlayerEntry _result;
      // An empty cursor gives null; otherwise only the first row becomes the entry.
      if(_cursor.moveToFirst()) {
        final String _tmpProfileGuid;
        // profile_guid and ucid are read without an isNull check, unlike the nullable columns
        // below.
        _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpUcid;
        _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
        final String _tmpHandle;
        // isNull turns a SQL NULL into a Java null for each nullable column.
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final Relationship _tmpRelationship;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRelationship);
          // getClass() throws NullPointerException if converters is null, so it works as a null
          // check before the static conversion.
          database.converters.getClass();
          _tmpRelationship = Converters.toRelationship(_tmp);
        // A relationship value that the converter maps to null aborts the whole read instead of
        // yielding a partial entry.
        if (_tmpRelationship == null) {
          throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
        }
        final NotificationState _tmpNotificationState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNotificationState);
          database.converters.getClass();
          _tmpNotificationState = Converters.toNotificationState(_tmp_1);
        final PresenceStatus _tmpPresence;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPresence);
        // Presence is converted by the DAO's own method from the raw string, not by Converters.
        _tmpPresence = SocialScope_Impl.toPresenceStatus(database, _tmp_2);
        final Long _tmpPresenceLatestTimestamp;
        if (_cursor.isNull(_cursorIndexOfPresenceLatestTimestamp)) {
          _tmpPresenceLatestTimestamp = null;
        } else {
          // The boxed Long here and the Integer below keep NULL apart from 0.
          _tmpPresenceLatestTimestamp = _cursor.getLong(_cursorIndexOfPresenceLatestTimestamp);
        }
        final String _tmpPresenceAppTitle;
        if (_cursor.isNull(_cursorIndexOfPresenceAppTitle)) {
          _tmpPresenceAppTitle = null;
        } else {
          _tmpPresenceAppTitle = _cursor.getString(_cursorIndexOfPresenceAppTitle);
        }
        final Integer _tmpPresenceAppId;
        if (_cursor.isNull(_cursorIndexOfPresenceAppId)) {
          _tmpPresenceAppId = null;
        } else {
          _tmpPresenceAppId = _cursor.getInt(_cursorIndexOfPresenceAppId);
        }
        final List _tmpSocialEvidences;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSocialEvidences);
          database.converters.getClass();
          // The stored evidence text becomes a list through Converters and is passed on as
          // returned.
          _tmpSocialEvidences = Converters.toEvidenceList(_tmp_3);
        // Arguments follow the constructor's order. Swapping two values of the same type, such as
        // handle and avatar URL, would compile but produce a wrong entry.
        _result = new SocialPlayerEntry(_tmpProfileGuid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpSocialEvidences);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs even when a conversion throws, so the statement is handed back either way.
      query.release();
    }
  }
}
