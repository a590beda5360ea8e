/*
 * Runs a prepared query and builds one AchievementEntry per row, with the same column mapping as
 * the other entry queries. Column indexes are resolved once, then each row's nullable columns
 * become null, and type and state are decoded to enums. Unlike its siblings, this class has no
 * finalize. It closes the cursor and then passes the query to t inside the finally block of every
 * call, on success or exception.
 */
package achievement.queries;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AchievementListQuery implements Callable<List<AchievementEntry>> {
    /**
     * Handed to t at the end of each call, not when the object is collected.
     */
    final androidx.room.h0_2 query;

    /**
     * Only its database field is used, to open the cursor.
     */
    final AchievementDatabase2 database;

    public AchievementListQuery(AchievementDatabase2 database, androidx.room.h0_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    @NonNull
    public List<AchievementEntry> call() {
        final Cursor _cursor = z3.c_2.c(database.database, query, false, null);
        final ArrayList<AchievementEntry> _result;
        try {
            // Indexes are resolved by column name once. Every row is then read by these positions.
            final int _cursorIndexOfProfileGuid = z3.b_2.d(_cursor, "profile_guid");
            final int _cursorIndexOfName = z3.b_2.d(_cursor, "name");
            final int _cursorIndexOfTitle = z3.b_2.d(_cursor, "title");
            final int _cursorIndexOfLockedDescription = z3.b_2.d(_cursor, "locked_description");
            final int _cursorIndexOfUnlockedDescription = z3.b_2.d(_cursor, "unlocked_description");
            final int _cursorIndexOfLockedIconUrl = z3.b_2.d(_cursor, "locked_icon_url");
            final int _cursorIndexOfUnlockedIconUrl = z3.b_2.d(_cursor, "unlocked_icon_url");
            final int _cursorIndexOfUnlockTimestamp = z3.b_2.d(_cursor, "unlock_timestamp");
            final int _cursorIndexOfNotificationTimestamp = z3.b_2.d(_cursor, "notification_timestamp");
            final int _cursorIndexOfRemoteCreateTimestamp = z3.b_2.d(_cursor, "remote_create_timestamp");
            final int _cursorIndexOfAchievementType = z3.b_2.d(_cursor, "achievement_type");
            final int _cursorIndexOfStatName = z3.b_2.d(_cursor, "stat_name");
            final int _cursorIndexOfStatThresholdValue = z3.b_2.d(_cursor, "stat_threshold_value");
            final int _cursorIndexOfState = z3.b_2.d(_cursor, "state");
            final int _cursorIndexOfUnlockRetryCount = z3.b_2.d(_cursor, "unlock_retry_count");
            final int _cursorIndexOfNotifyRetryCount = z3.b_2.d(_cursor, "notify_retry_count");
            final int _cursorIndexOfLockedSortOrder = z3.b_2.d(_cursor, "locked_sort_order");
            // getCount sizes the list. No rows yields an empty, non-null list.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // These two required columns are read with no isNull check.
                final String profileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
                final String name = _cursor.getString(_cursorIndexOfName);
                // The optional text columns map SQL NULL to Java null.
                final String title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                final String lockedDescription = _cursor.isNull(_cursorIndexOfLockedDescription) ? null : _cursor.getString(_cursorIndexOfLockedDescription);
                final String unlockedDescription = _cursor.isNull(_cursorIndexOfUnlockedDescription) ? null : _cursor.getString(_cursorIndexOfUnlockedDescription);
                final String lockedIconUrl = _cursor.isNull(_cursorIndexOfLockedIconUrl) ? null : _cursor.getString(_cursorIndexOfLockedIconUrl);
                final String unlockedIconUrl = _cursor.isNull(_cursorIndexOfUnlockedIconUrl) ? null : _cursor.getString(_cursorIndexOfUnlockedIconUrl);
                // Boxed Long values keep an absent timestamp as null instead of 0.
                final Long unlockTimestamp = _cursor.isNull(_cursorIndexOfUnlockTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUnlockTimestamp));
                final Long notificationTimestamp = _cursor.isNull(_cursorIndexOfNotificationTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfNotificationTimestamp));
                final Long remoteCreateTimestamp = _cursor.isNull(_cursorIndexOfRemoteCreateTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRemoteCreateTimestamp));
                final int achievementTypeOrdinal = _cursor.getInt(_cursorIndexOfAchievementType);
                // The stored ordinal selects an AchievementType by position. 0 is the first
                // constant; an out-of-range value throws ArrayIndexOutOfBoundsException, so the
                // enum's order is part of the stored format.
                final AchievementType achievementType = AchievementType.values()[achievementTypeOrdinal];
                final String statName;
                if (_cursor.isNull(_cursorIndexOfStatName)) {
                    statName = null;
                } else {
                    statName = _cursor.getString(_cursorIndexOfStatName);
                }
                // A primitive long with no null mapping, unlike the timestamps.
                final long statThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
                final int stateValue = _cursor.getInt(_cursorIndexOfState);
                // A null from findState aborts the call by throwing below. The finally block still
                // closes the cursor and calls t.
                final AchievementState state = AchievementStates.findState(stateValue);
                if (state == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
                }
                final int unlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
                final int notifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
                // locked_sort_order is added by the version 1 to 2 migration with default 0.
                final int lockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
                // Positional arguments must follow the constructor's parameter order; same-typed
                // neighbours would still compile if swapped.
                _result.add(new AchievementEntry(profileGuid
                        ,name
                        ,title
                        ,lockedDescription
                        ,unlockedDescription
                        ,lockedIconUrl
                        ,unlockedIconUrl
                        ,unlockTimestamp
                        ,notificationTimestamp
                        ,remoteCreateTimestamp
                        ,achievementType
                        ,statName
                        ,statThresholdValue
                        ,state
                        ,unlockRetryCount
                        ,notifyRetryCount
                        ,lockedSortOrder));
            }
        } finally {
            _cursor.close();
            // This runs after close on every exit, including when the state check throws.
            query.t();
        }
        return _result;
    }
}
