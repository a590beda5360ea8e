/*
 * Binds a profile GUID, a state and an achievement name into a statement from the repository's
 * update adapter, then executes it inside a transaction.
 */
package achievement.queries;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import sqlite.SqliteStatementBinder;

class UpdateAchievementStateCallable implements Callable<Unit> {
  final AchievementRepository dao;

  final String profileGuid;

  final int state;

  final String name;

  public UpdateAchievementStateCallable(final AchievementRepository dao,
      final String profileGuid, final int state, final String name) {
    this.dao = dao;
    this.profileGuid = profileGuid;
    this.state = state;
    this.name = name;
  }

  @Override
  @NonNull
  public Unit call() {
    final SqliteStatementBinder _stmt = dao.updateAdapter.acquire();
    // Fixed binding positions: GUID at 1, state as a long at 2, name at 3; these must match the
    // order of placeholders in the adapter's SQL.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 3;
    _stmt.bindString(_argIndex, name);
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      // Runs after endTransaction on every path, so the adapter can hand this statement out again.
      dao.updateAdapter.release(_stmt);
    }
  }
}
