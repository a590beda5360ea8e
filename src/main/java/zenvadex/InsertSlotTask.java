/*
 * Callable that hands one Slot to dao.insertAdapter.h() inside a database transaction and returns
 * Unit. The transaction is marked successful only if h() returns, and it is ended in finally
 * either way.
 */
package zenvadex;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertSlotTask implements Callable<Unit> {
  public InsertSlotTask(final SlotDaoImpl database, final Slot updatedSlot) {
    this.dao = database;
    this.slot = updatedSlot;
  }

  @NonNull
  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.h(slot);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }

  final SlotDaoImpl dao;

  final Slot slot;
}
