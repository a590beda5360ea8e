/*
 * d() returns DELETE text matching slot_table rows by profile_guid, slot_id and request_uuid, with
 * all three required to match.
 */
package zenvadex;

import androidx.annotation.NonNull;

class DeleteSlotByRequestStatement extends androidx.room.k0_2 {
  public DeleteSlotByRequestStatement(final SlotDaoImpl database, androidx.room.d0_2 __db) {
    super(__db);
    this.dao = database;
  }

  @NonNull
  @Override
  public String d() {
    return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND request_uuid = ?";
  }

  final SlotDaoImpl dao;
}
