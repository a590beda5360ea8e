/*
 * Callable that returns one Slot per row of roomQuery's result, keeping cursor order. The Cursor
 * comes from z3.c_2.c on dao.database, and z3.b_2.d maps each slot_table column name to the int
 * the getters use as its index. Rows are visited with moveToNext, and no rows yields an empty list
 * rather than null.
 */
package zenvadex;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SlotListQueryAlt implements Callable<List<Slot>> {
  public SlotListQueryAlt(final SlotDaoImpl database, final androidx.room.h0_2 query) {
    this.dao = database;
    this.roomQuery = query;
  }

  @NonNull
  @Override
  public List<Slot> call() {
    final Cursor firstResult = z3.c_2.c(dao.database, roomQuery, false, null);
    try {
      // Looked up once before iterating; every row reuses the same seven positions.
      final int firstResultPrimitiveSlotProfileGuid = z3.b_2.d(firstResult, "profile_guid");
      final int firstResultPrimitiveSlotSlotId = z3.b_2.d(firstResult, "slot_id");
      final int firstResultPrimitiveSlotContent = z3.b_2.d(firstResult, "content");
      final int firstResultPrimitiveSlotState = z3.b_2.d(firstResult, "state");
      final int firstResultPrimitiveSlotLastSnapshotId = z3.b_2.d(firstResult, "last_snapshot_id");
      final int firstResultPrimitiveSlotRequestUuid = z3.b_2.d(firstResult, "request_uuid");
      final int firstResultPrimitiveSlotRemoteTimestamp = z3.b_2.d(firstResult, "remote_timestamp");
      // Initial capacity equals the row count, so the list never resizes while filling; a count of
      // 0 still gives a usable empty list.
      final List<Slot> firstResultCollectionSlot = new ArrayList<Slot>(firstResult.getCount());
      // The cursor begins before row one; each moveToNext advances one row and returns false once
      // past the end, which ends the loop.
      while (firstResult.moveToNext()) {
        final String firstResultTmpProfileGuid;
        // Only content, last_snapshot_id, request_uuid and remote_timestamp get isNull checks
        // mapping SQL NULL to null; remote_timestamp is NULL on rows older than SlotMigration1To2.
        firstResultTmpProfileGuid = firstResult.getString(firstResultPrimitiveSlotProfileGuid);
        final String firstResultTmpSlotId;
        firstResultTmpSlotId = firstResult.getString(firstResultPrimitiveSlotSlotId);
        final String firstResultTmpContent;
        if (firstResult.isNull(firstResultPrimitiveSlotContent)) {
          firstResultTmpContent = null;
        } else {
          firstResultTmpContent = firstResult.getString(firstResultPrimitiveSlotContent);
        }
        final int firstResultTmpState;
        firstResultTmpState = firstResult.getInt(firstResultPrimitiveSlotState);
        final String firstResultTmpLastSnapshotId;
        if (firstResult.isNull(firstResultPrimitiveSlotLastSnapshotId)) {
          firstResultTmpLastSnapshotId = null;
        } else {
          firstResultTmpLastSnapshotId = firstResult.getString(firstResultPrimitiveSlotLastSnapshotId);
        }
        final String firstResultTmpRequestUuid;
        if (firstResult.isNull(firstResultPrimitiveSlotRequestUuid)) {
          firstResultTmpRequestUuid = null;
        } else {
          firstResultTmpRequestUuid = firstResult.getString(firstResultPrimitiveSlotRequestUuid);
        }
        final String firstResultTmpRemoteTimestamp;
        if (firstResult.isNull(firstResultPrimitiveSlotRemoteTimestamp)) {
          firstResultTmpRemoteTimestamp = null;
        } else {
          firstResultTmpRemoteTimestamp = firstResult.getString(firstResultPrimitiveSlotRemoteTimestamp);
        }
        // Values go to the constructor in slot_table column order, the order SlotInsertAdapter
        // uses at indexes 1 to 7.
        final Slot firstResultItem = new Slot(firstResultTmpProfileGuid,firstResultTmpSlotId,firstResultTmpContent,firstResultTmpState,firstResultTmpLastSnapshotId,firstResultTmpRequestUuid,firstResultTmpRemoteTimestamp);
        firstResultCollectionSlot.add(firstResultItem);
      }
      return firstResultCollectionSlot;
    } finally {
      // Cleanup lives in finally, so it runs even if building a Slot throws partway through.
      firstResult.close();
      roomQuery.t();
    }
  }

  final SlotDaoImpl dao;

  final androidx.room.h0_2 roomQuery;
}
