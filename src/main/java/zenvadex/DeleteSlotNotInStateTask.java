/*
 * Callable for the state-excluding DELETE. It takes a statement from
 * dao.deleteSlotNotInStateStatement.a(), passes guid, slot id and the state to keep at indexes 1
 * to 3, and calls u() inside a database transaction, returning Unit.
 */
package zenvadex;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteSlotNotInStateTask implements Callable<Unit> {
  public DeleteSlotNotInStateTask(final SlotDaoImpl database, final String updatedProfileGuid,
      final String updatedSlotId, final int updatedState) {
    this.dao = database;
    this.profileGuid = updatedProfileGuid;
    this.slotId = updatedSlotId;
    this.state = updatedState;
  }

  @NonNull
  @Override
  public Unit call() {
    final c4.m_2 statement = dao.deleteSlotNotInStateStatement.a();
    statement.a(1, profileGuid);
    statement.a(2, slotId);
    statement.D(3, state);
    dao.database.beginTransaction();
    try {
      statement.u();
      // Reached only when u() returns normally; otherwise the finally block ends the transaction
      // without this mark.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.deleteSlotNotInStateStatement.f(statement);
    }
  }

  final SlotDaoImpl dao;

  final String profileGuid;

  final String slotId;

  final int state;
}
