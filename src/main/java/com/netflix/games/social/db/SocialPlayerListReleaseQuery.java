/*
 * Maps every row of a prepared statement to a SocialPlayerEntry and returns them as a list, using
 * the same conversions as the other social player queries. Column indices are resolved once, and
 * then rows are read in cursor order. Unlike the list queries that rely on finalize, this one
 * releases the statement in finally, so each instance serves one call.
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
class SocialPlayerListReleaseQuery implements Callable<List<SocialPlayerEntry>> {
  /**
   * Bound statement to run; released when call ends.
   */
  final RoomSQLiteQuery query;
  /**
   * Supplies the connection, the converters object and the presence conversion.
   */
  final SocialScope_Impl database;

  public SocialPlayerListReleaseQuery(SocialScope_Impl database, RoomSQLiteQuery statement) {
    this.database = database;
    query = statement;
  }

  @Override
    @NonNull
  public List<SocialPlayerEntry> call() {
    // A fresh cursor with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(database.db, query, false, null);
    try {
      // A column missing from the result throws here, before mapping starts.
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
      // Sized from the row count. An empty result still returns an empty list.
      final List<SocialPlayerEntry> _result = new ArrayList<SocialPlayerEntry>(_cursor.getCount());
      // moveToNext from the start position visits every row once, first to last.
      while(_cursor.moveToNext()) {
        final String _tmpProfileGuid;
        // profile_guid and ucid are read without an isNull check.
        _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpUcid;
        _tmpUcid = _cursor.getString(_cursorIndexOfUcid);
        final String _tmpHandle;
        // isNull maps SQL NULL to a Java null for the optional text columns.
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
          // getClass() throws NullPointerException if converters is null, acting as a null check.
          database.converters.getClass();
        _tmpRelationship = Converters.toRelationship(_tmp);
        // A relationship that maps to null throws and discards the whole partial list.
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
        // Presence uses the DAO's conversion of the raw string.
        _tmpPresence = SocialScope_Impl.toPresenceStatus(database, _tmp_2);
        final Long _tmpPresenceLatestTimestamp;
        // The boxed Long and Integer keep NULL distinct from 0.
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
          // Converters turns the stored evidence text into a list.
          _tmpSocialEvidences = Converters.toEvidenceList(_tmp_3);
        // Arguments follow the constructor's order; swapping handle and avatar URL would compile
        // but produce wrong entries.
        _result.add(new SocialPlayerEntry(_tmpProfileGuid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpSocialEvidences));
      }
      return _result;
    } finally {
      _cursor.close();
      // Released even after an exception; the instance must not be called again afterwards.
      query.release();
    }
  }
}
