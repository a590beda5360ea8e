/*
 * Insert adapter for Slot. d() returns an INSERT OR REPLACE over all seven slot_table columns, and
 * g() passes a Slot's fields at indexes 1 to 7 in that column order.
 */
package zenvadex;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

class SlotInsertAdapter extends androidx.room.s_2<Slot> {
  public SlotInsertAdapter(final SlotDaoImpl database, androidx.room.d0_2 __db) {
    super(__db);
    this.dao = database;
  }

  @NonNull
  @Override
  public String d() {
    // With OR REPLACE, SQLite drops any row clashing on a unique key and inserts the new one.
    return "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void g(@NonNull final c4.m_2 statement, @NonNull final Slot value) {
    statement.a(1, value.profileGuid);
    statement.a(2, value.slotId);
    // A null value in any of the four nullable fields goes to a0(index) instead of a(index,
    // value).
    if (value.content == null) {
      statement.a0(3);
    } else {
      statement.a(3, value.content);
    }
    statement.D(4, value.state);
    if (value.lastSnapshotId == null) {
      statement.a0(5);
    } else {
      statement.a(5, value.lastSnapshotId);
    }
    if (value.requestUuid == null) {
      statement.a0(6);
    } else {
      statement.a(6, value.requestUuid);
    }
    if (value.remoteTimestamp == null) {
      statement.a0(7);
    } else {
      statement.a(7, value.remoteTimestamp);
    }
  }

  final SlotDaoImpl dao;
}
