/*
 * Runs a prepared Room query against the repository's database and turns every returned row into
 * an AchievementEntry, keeping cursor order. call() resolves the positions of seventeen named
 * columns once, then walks the cursor row by row. Optional text and timestamp columns are decoded
 * to null when empty, the type and state columns are mapped from stored integers to enum values,
 * and the remaining columns are read as plain values. The cursor is closed and the query released
 * in a finally block, so the query is handed back after the first call.
 */
package achievement.queries;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import roomutil.CancellationSignalProvider;
import roomutil.ColumnIndexHelper;

/**
 * Owns the query from construction until call() releases it, so one instance serves one execution.
 */
class AchievementListCallable implements Callable<List<AchievementEntry>> {
  /**
   * Only its database field is used here, as the target the query runs against.
   */
  final AchievementRepository dao;

  final RoomSQLiteQuery query;

  public AchievementListCallable(final AchievementRepository dao,
      final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<AchievementEntry> call() {
    // Opened before the try block; from this point on, the finally below closes it on every path,
    // including when a row fails to decode.
    final Cursor _cursor = CancellationSignalProvider.query(dao.database, query, false, null);
    try {
      // Each column position is found by name once, before any row is read, so the loop only does
      // indexed reads and does not depend on the order of columns in the SELECT list.
      final int _cursorIndexOfProfileGuid = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfName = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLockedDescription = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "locked_description");
      final int _cursorIndexOfUnlockedDescription = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "unlocked_description");
      final int _cursorIndexOfLockedIconUrl = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "locked_icon_url");
      final int _cursorIndexOfUnlockedIconUrl = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
      final int _cursorIndexOfUnlockTimestamp = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
      final int _cursorIndexOfNotificationTimestamp = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "notification_timestamp");
      final int _cursorIndexOfRemoteCreateTimestamp = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
      final int _cursorIndexOfAchievementType = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "achievement_type");
      final int _cursorIndexOfStatName = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "stat_name");
      final int _cursorIndexOfStatThresholdValue = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
      final int _cursorIndexOfState = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUnlockRetryCount = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
      final int _cursorIndexOfNotifyRetryCount = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "notify_retry_count");
      final int _cursorIndexOfLockedSortOrder = ColumnIndexHelper.getColumnIndexOrThrow(_cursor, "locked_sort_order");
      // Presized from the row count; when nothing matches, the loop never runs and an empty list,
      // not null, is returned.
      final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AchievementEntry _item;
        final String _tmpProfileGuid;
        // Profile GUID and name are read without an isNull test, unlike the optional text columns
        // that follow.
        _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTitle;
        // Optional columns are tested first so that a SQL NULL reaches the entry as a Java null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpLockedDescription;
        if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
          _tmpLockedDescription = null;
        } else {
          _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
        }
        final String _tmpUnlockedDescription;
        if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
          _tmpUnlockedDescription = null;
        } else {
          _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
        }
        final String _tmpLockedIconUrl;
        if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
          _tmpLockedIconUrl = null;
        } else {
          _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
        }
        final String _tmpUnlockedIconUrl;
        if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
          _tmpUnlockedIconUrl = null;
        } else {
          _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
        }
        final Long _tmpUnlockTimestamp;
        // Boxed as Long because a primitive cannot show absence; the isNull test keeps a missing
        // timestamp distinct from a stored 0.
        if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
          _tmpUnlockTimestamp = null;
        } else {
          _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
        }
        final Long _tmpNotificationTimestamp;
        if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
          _tmpNotificationTimestamp = null;
        } else {
          _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
        }
        final Long _tmpRemoteCreateTimestamp;
        if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
          _tmpRemoteCreateTimestamp = null;
        } else {
          _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
        }
        final AchievementType _tmpAchievementType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
        // The stored integer is used as the enum ordinal: 0 gives the first AchievementType
        // constant and 1 the second, while a value past the last constant throws
        // ArrayIndexOutOfBoundsException and aborts the whole list.
        _tmpAchievementType = AchievementType.values()[_tmp];
        final String _tmpStatName;
        if (_cursor.isNull(_cursorIndexOfStatName)) {
          _tmpStatName = null;
        } else {
          _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
        }
        final long _tmpStatThresholdValue;
        // The threshold, both retry counts and the sort order are read as primitives, with no null
        // test.
        _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
        final AchievementState _tmpState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
        // State is also looked up by position, through AchievementStates.findState; a null result
        // is turned into an IllegalStateException instead of being passed into the entry.
        _tmpState = AchievementStates.findState(_tmp_1);
        if (_tmpState == null) {
          throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
        }
        final int _tmpUnlockRetryCount;
        _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
        final int _tmpNotifyRetryCount;
        _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
        final int _tmpLockedSortOrder;
        _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
        // Arguments must follow the AchievementEntry constructor order exactly; neighbours share
        // types (Strings, Longs, ints), so a swap would still compile but would put values in the
        // wrong fields.
        _item = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the cursor is closed, on success or failure; Room takes the query back here, so
      // this instance must not be called again.
      query.release();
    }
  }
}
