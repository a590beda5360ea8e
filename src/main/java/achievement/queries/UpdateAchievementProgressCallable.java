/*
 * Binds a profile GUID, a state and an achievement name into a statement taken from the
 * repository's delete adapter, then executes it inside a transaction.
 */
package achievement.queries;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import sqlite.SqliteStatementBinder;

class UpdateAchievementProgressCallable implements Callable<Unit> {
  final AchievementRepository dao;

  final String profileGuid;

  final int state;

  final String name;

  public UpdateAchievementProgressCallable(final AchievementRepository dao,
      final String profileGuid, final int state, final String name) {
    this.dao = dao;
    this.profileGuid = profileGuid;
    this.state = state;
    this.name = name;
  }

  @Override
  @NonNull
  public Unit call() {
    final SqliteStatementBinder _stmt = dao.deleteAdapter.acquire();
    // Fixed binding positions: GUID at 1, state as a long at 2, name at 3; these must line up with
    // the placeholders in the adapter's SQL.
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
      // Runs after endTransaction, on success or failure, so the statement goes back to the
      // adapter for reuse.
      dao.deleteAdapter.release(_stmt);
    }
  }
}
