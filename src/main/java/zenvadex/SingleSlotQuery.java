/*
 * Callable that turns the first row of roomQuery's result into a Slot, or returns null when the
 * result is empty. It gets a Cursor from z3.c_2.c on dao.database and asks z3.b_2.d for one int
 * per column name. Those ints serve as column indexes in the getters, and rows after the first are
 * never read.
 */
package zenvadex;

import android.database.Cursor;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.concurrent.Callable;

class SingleSlotQuery implements Callable<Slot> {
  public SingleSlotQuery(final SlotDaoImpl database, final androidx.room.h0_2 query) {
    this.dao = database;
    this.roomQuery = query;
  }

  @Override
  public Slot call() {
    Slot firstResult = null;
    final Cursor firstResult_1 = z3.c_2.c(dao.database, roomQuery, false, null);
    try {
      // The seven positions are resolved once, before the cursor is moved to any row.
      final int firstResultPrimitiveSlotProfileGuid = z3.b_2.d(firstResult_1, "profile_guid");
      final int firstResultPrimitiveSlotSlotId = z3.b_2.d(firstResult_1, "slot_id");
      final int firstResultPrimitiveSlotContent = z3.b_2.d(firstResult_1, "content");
      final int firstResultPrimitiveSlotState = z3.b_2.d(firstResult_1, "state");
      final int firstResultPrimitiveSlotLastSnapshotId = z3.b_2.d(firstResult_1, "last_snapshot_id");
      final int firstResultPrimitiveSlotRequestUuid = z3.b_2.d(firstResult_1, "request_uuid");
      final int firstResultPrimitiveSlotRemoteTimestamp = z3.b_2.d(firstResult_1, "remote_timestamp");
      // False for an empty cursor, which leaves firstResult null so call() returns null.
      if (firstResult_1.moveToFirst()) {
        final String firstResultTmpProfileGuid;
        // profile_guid, slot_id and state are read without an isNull check; the other four columns
        // are tested first and become null when they hold SQL NULL.
        firstResultTmpProfileGuid = firstResult_1.getString(firstResultPrimitiveSlotProfileGuid);
        final String firstResultTmpSlotId;
        firstResultTmpSlotId = firstResult_1.getString(firstResultPrimitiveSlotSlotId);
        final String firstResultTmpContent;
        if (firstResult_1.isNull(firstResultPrimitiveSlotContent)) {
          firstResultTmpContent = null;
        } else {
          firstResultTmpContent = firstResult_1.getString(firstResultPrimitiveSlotContent);
        }
        final int firstResultTmpState;
        firstResultTmpState = firstResult_1.getInt(firstResultPrimitiveSlotState);
        final String firstResultTmpLastSnapshotId;
        if (firstResult_1.isNull(firstResultPrimitiveSlotLastSnapshotId)) {
          firstResultTmpLastSnapshotId = null;
        } else {
          firstResultTmpLastSnapshotId = firstResult_1.getString(firstResultPrimitiveSlotLastSnapshotId);
        }
        final String firstResultTmpRequestUuid;
        if (firstResult_1.isNull(firstResultPrimitiveSlotRequestUuid)) {
          firstResultTmpRequestUuid = null;
        } else {
          firstResultTmpRequestUuid = firstResult_1.getString(firstResultPrimitiveSlotRequestUuid);
        }
        final String firstResultTmpRemoteTimestamp;
        // remote_timestamp is NULL on rows that existed before SlotMigration1To2's ALTER TABLE,
        // which adds the column with DEFAULT NULL.
        if (firstResult_1.isNull(firstResultPrimitiveSlotRemoteTimestamp)) {
          firstResultTmpRemoteTimestamp = null;
        } else {
          firstResultTmpRemoteTimestamp = firstResult_1.getString(firstResultPrimitiveSlotRemoteTimestamp);
        }
        // Arguments follow slot_table column order, the same order SlotInsertAdapter passes at
        // indexes 1 to 7.
        firstResult = new Slot(firstResultTmpProfileGuid,firstResultTmpSlotId,firstResultTmpContent,firstResultTmpState,firstResultTmpLastSnapshotId,firstResultTmpRequestUuid,firstResultTmpRemoteTimestamp);
      }
      return firstResult;
    } finally {
      // Closing the cursor and calling roomQuery.t() sit in finally, so both happen even if a read
      // above throws.
      firstResult_1.close();
      roomQuery.t();
    }
  }

  final SlotDaoImpl dao;

  final androidx.room.h0_2 roomQuery;
}
