/*
 * d() returns DELETE text for the slot_table rows of one profile_guid and slot_id whose state
 * equals the given value.
 */
package zenvadex;

import androidx.annotation.NonNull;

class DeleteSlotByStateStatement extends androidx.room.k0_2 {
  public DeleteSlotByStateStatement(final SlotDaoImpl database, androidx.room.d0_2 __db) {
    super(__db);
    this.dao = database;
  }

  @NonNull
  @Override
  public String d() {
    return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state = ?";
  }

  final SlotDaoImpl dao;
}
