/*
 * Callable for the state-matching DELETE. It takes a statement from
 * dao.deleteSlotByStateStatement.a(), passes guid, slot id and state at indexes 1 to 3 in
 * placeholder order, and calls u() inside a database transaction.
 */
package zenvadex;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteSlotByStateTask implements Callable<Unit> {
  public DeleteSlotByStateTask(final SlotDaoImpl database, final String updatedProfileGuid,
      final String updatedSlotId, final int updatedState) {
    this.dao = database;
    this.profileGuid = updatedProfileGuid;
    this.slotId = updatedSlotId;
    this.state = updatedState;
  }

  @NonNull
  @Override
  public Unit call() {
    final c4.m_2 statement = dao.deleteSlotByStateStatement.a();
    statement.a(1, profileGuid);
    statement.a(2, slotId);
    statement.D(3, state);
    dao.database.beginTransaction();
    try {
      statement.u();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Runs even if u() throws, so the transaction is ended and the statement handed back to f().
      dao.database.endTransaction();
      dao.deleteSlotByStateStatement.f(statement);
    }
  }

  final SlotDaoImpl dao;

  final String profileGuid;

  final String slotId;

  final int state;
}
