/*
 * Inserts an array of achievement entries through the repository's insert adapter, inside one
 * database transaction.
 */
package achievement.queries;

import androidx.annotation.NonNull;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertAchievementsCallable implements Callable<Unit> {
  final AchievementRepository dao;

  final AchievementEntry[] entries;

  public InsertAchievementsCallable(final AchievementRepository dao,
      final AchievementEntry[] entries) {
    this.dao = dao;
    this.entries = entries;
  }

  @Override
  @NonNull
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(entries);
      // Reached only if the insert returns normally, so endTransaction keeps either the whole
      // batch or, after a failure, none of it.
      dao.database.setTransactionSuccessful();
      // Unit satisfies Callable's need for a return value.
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
