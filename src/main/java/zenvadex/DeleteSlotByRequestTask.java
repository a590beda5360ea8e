/*
 * Callable that takes a statement from dao.deleteSlotByRequestStatement.a(), passes the profile
 * guid, slot id and request uuid, calls u() inside a database transaction and returns Unit. Its
 * finally block ends the transaction and hands the statement to f().
 */
package zenvadex;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteSlotByRequestTask implements Callable<Unit> {
  public DeleteSlotByRequestTask(final SlotDaoImpl database, final String updatedProfileGuid,
      final String updatedSlotId, final String updatedRequstUuid) {
    this.dao = database;
    this.profileGuid = updatedProfileGuid;
    this.slotId = updatedSlotId;
    this.requestUuid = updatedRequstUuid;
  }

  @NonNull
  @Override
  public Unit call() {
    final c4.m_2 statement = dao.deleteSlotByRequestStatement.a();
    // Indexes 1 to 3 follow the order of the ? placeholders in the DELETE text.
    statement.a(1, profileGuid);
    statement.a(2, slotId);
    statement.a(3, requestUuid);
    dao.database.beginTransaction();
    try {
      statement.u();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.deleteSlotByRequestStatement.f(statement);
    }
  }

  final SlotDaoImpl dao;

  final String profileGuid;

  final String slotId;

  final String requestUuid;
}
