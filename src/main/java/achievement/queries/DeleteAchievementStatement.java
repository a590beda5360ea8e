/*
 * Supplies the SQL for a reusable Room statement that deletes achievement_table rows matching one
 * profile and achievement name.
 */
package achievement.queries;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAchievementStatement extends SharedSQLiteStatement {
  final AchievementRepository dao;

  public DeleteAchievementStatement(final AchievementRepository dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // Binding order: profile_guid at index 1, name at index 2.
    final String _query = "DELETE FROM achievement_table where profile_guid = ? AND name = ?";
    return _query;
  }
}
