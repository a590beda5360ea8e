/*
 * Supplies the SQL for a reusable Room statement that increments the notify retry counter on
 * matching achievement rows.
 */
package achievement.queries;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateNotifyRetryCountStatement extends SharedSQLiteStatement {
  final AchievementRepository dao;

  public UpdateNotifyRetryCountStatement(final AchievementRepository dao,
      final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // The increment happens in SQL, so a count of 2 becomes 3 only where profile_guid (index 1),
    // state (index 2) and name (index 3) all match; rows in other states are left unchanged.
    final String _query = "\n"
            + "    UPDATE achievement_table\n"
            + "    SET notify_retry_count = notify_retry_count + 1\n"
            + "    WHERE profile_guid = ?\n"
            + "    AND state = ?\n"
            + "    AND name = ?\n"
            + "    ";
    return _query;
  }
}
