/*
 * d() returns DELETE text matching every slot_table row with the given profile_guid and slot_id,
 * whatever its state or request_uuid.
 */
package zenvadex;

import androidx.annotation.NonNull;

class DeleteSlotStatement extends androidx.room.k0_2 {
  public DeleteSlotStatement(final SlotDaoImpl database, androidx.room.d0_2 __db) {
    super(__db);
    this.dao = database;
  }

  @NonNull
  @Override
  public String d() {
    return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ?";
  }

  final SlotDaoImpl dao;
}
