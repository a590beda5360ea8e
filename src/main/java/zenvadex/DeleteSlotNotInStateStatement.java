/*
 * d() returns DELETE text for rows of a profile_guid and slot_id whose state differs from the
 * given one; a NULL state never matches !=.
 */
package zenvadex;

import androidx.annotation.NonNull;

class DeleteSlotNotInStateStatement extends androidx.room.k0_2 {
  public DeleteSlotNotInStateStatement(final SlotDaoImpl database, androidx.room.d0_2 __db) {
    super(__db);
    this.dao = database;
  }

  @NonNull
  @Override
  public String d() {
    return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?";
  }

  final SlotDaoImpl dao;
}
