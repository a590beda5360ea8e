/*
 * Runs a prepared Room query and decodes at most one row, the first, into an AchievementEntry,
 * returning null when the cursor is empty. Column positions are resolved by name before reading.
 * Nullable text and timestamp columns are decoded to null, and the type and state integers are
 * mapped to enum values by position. Any rows after the first are never read. The cursor is closed
 * and the query released in finally, so an instance runs once.
 */
package achievement.queries;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.concurrent.Callable;

import roomutil.CancellationSignalProvider;
import roomutil.ColumnIndexHelper;

/**
 * Holds the repository and a query it owns until call() releases it.
 */
class AchievementLoader implements Callable<AchievementEntry> {
  /**
   * Supplies the database the single-row query runs on.
   */
  final AchievementRepository dao;

  final RoomSQLiteQuery query;

  public AchievementLoader(final AchievementRepository dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public AchievementEntry call() {
    // Opened outside try; from here on, the finally closes it whether or not the row decodes.
    final Cursor _cursor = CancellationSignalProvider.query(dao.database, query, false, null);
    try {
      // All seventeen indexes are resolved by name even though only one row is read, so a query
      // lacking any of these columns affects this call too.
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
      final AchievementEntry _result;
      // moveToFirst decides the outcome: with at least one row, only the first is decoded; with
      // none, the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpProfileGuid;
        // Profile GUID and name are read with no null test.
        _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTitle;
        // Each optional text column is checked with isNull so that an absent value becomes null in
        // the entry.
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
        // Boxed Long keeps a missing timestamp apart from a stored 0.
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
        // The stored int is an ordinal: 0 gives the first AchievementType constant, and a value
        // beyond the last constant throws ArrayIndexOutOfBoundsException instead of returning.
        _tmpAchievementType = AchievementType.values()[_tmp];
        final String _tmpStatName;
        if (_cursor.isNull(_cursorIndexOfStatName)) {
          _tmpStatName = null;
        } else {
          _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
        }
        final long _tmpStatThresholdValue;
        // The threshold, retry counts and sort order are primitives read with no null test.
        _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
        final AchievementState _tmpState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
        // Positional mapping through AchievementStates.findState; a null state raises
        // IllegalStateException, so no entry is returned without one.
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
        // The positional argument order must match the AchievementEntry constructor; same-typed
        // neighbours could be swapped without a compile error.
        _result = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
      } else {
        // The no-row branch: callers get null instead of an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Always runs after close; Room takes the query back, so this instance must not be called
      // again.
      query.release();
    }
  }
}
