/*
 * Maps all rows of a prepared statement to a list of SocialPlayerEntry values, converting the
 * relationship, notification-state and evidence columns through Converters and the presence column
 * through SocialScope_Impl. Column indices are looked up once per call, and then each row is read
 * in cursor order. The statement outlives each call and goes back only in finalize, so repeated
 * calls reuse one binding.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.netflix.games.social.PresenceStatus;

import social.relations.Converters;
import social.relations.NotificationState;
import social.relations.Relationship;
import social.relations.SocialScope_Impl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Get a list of social players relationships
 */
class SocialPlayerListQuery implements Callable<List<SocialPlayerEntry>> {
  /**
   * Held for the instance's lifetime; call leaves it bound.
   */
  final RoomSQLiteQuery query;
  /**
   * Supplies the connection, the converters object and the presence conversion.
   */
  final SocialScope_Impl database;

  public SocialPlayerListQuery(SocialScope_Impl database, RoomSQLiteQuery statement) {
    this.database = database;
    query = statement;
  }

  // The query is reused for every call and only released once this callable is collected
  @Override
  public void finalize() {
    // finalize runs at most once per object, so this release cannot happen twice.
    query.release();
  }

  @Override
    @NonNull
  public List<SocialPlayerEntry> call() {
    // No copy and no cancellation signal; every call gets a new cursor over the same statement.
    final Cursor _cursor = DBUtil.query(database.db, query, false, null);
    try {
      // If the query does not return a named column, this throws before any row is read.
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
      // Sized from the row count. No rows gives an empty list rather than null.
      final List<SocialPlayerEntry> _result = new ArrayList<SocialPlayerEntry>(_cursor.getCount());
      // The first moveToNext reaches row one; two rows yield two entries, in order.
      while(_cursor.moveToNext()) {
        final String _tmpProfileGuid;
        // profile_guid and ucid are taken without an isNull check.
        _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpUcid;
        _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
        final String _tmpHandle;
        // isNull keeps a SQL NULL as a Java null rather than reading it as text.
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
          // getClass() throws NullPointerException on a null converters field before the static
          // call runs.
          database.converters.getClass();
          _tmpRelationship = Converters.toRelationship(_tmp);
        // An unmappable relationship in any row aborts the call, dropping the entries already
        // built.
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
        // Presence is converted by the DAO's own method, not by Converters.
        _tmpPresence = SocialScope_Impl.toPresenceStatus(database, _tmp_2);
        final Long _tmpPresenceLatestTimestamp;
        // Boxed types let NULL stay distinct from a stored 0.
        if (_cursor.isNull(_cursorIndexOfPresenceLatestTimestamp)) {
          _tmpPresenceLatestTimestamp = null;
        } else {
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
          // The evidence string is turned into a list by Converters.
          _tmpSocialEvidences = Converters.toEvidenceList(_tmp_3);
        // Argument order must match the SocialPlayerEntry constructor; values of the same type are
        // not checked by the compiler.
        _result.add(new SocialPlayerEntry(_tmpProfileGuid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpSocialEvidences));
      }
      return _result;
    } finally {
      // The cursor is closed, but the statement is kept for later calls.
      _cursor.close();
    }
  }
}
