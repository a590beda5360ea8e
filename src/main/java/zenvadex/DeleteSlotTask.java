/*
 * Callable that passes a profile guid and slot id to a statement from dao.deleteSlotStatement.a()
 * and calls u() inside a database transaction. In finally it ends the transaction and hands the
 * statement to f().
 */
package zenvadex;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteSlotTask implements Callable<Unit> {
  public DeleteSlotTask(final SlotDaoImpl database, final String updatedProfileGuid,
      final String updatedSlotId) {
    this.dao = database;
    this.profileGuid = updatedProfileGuid;
    this.slotId = updatedSlotId;
  }

  @NonNull
  @Override
  public Unit call() {
    final c4.m_2 statement = dao.deleteSlotStatement.a();
    statement.a(1, profileGuid);
    statement.a(2, slotId);
    dao.database.beginTransaction();
    try {
      statement.u();
      // Skipped if u() throws, so the transaction then ends unmarked.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.deleteSlotStatement.f(statement);
    }
  }

  final SlotDaoImpl dao;

  final String profileGuid;

  final String slotId;
}
