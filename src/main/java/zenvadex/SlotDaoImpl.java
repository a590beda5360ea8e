/*
 * Holds the ZenvaDexDatabase plus one insert adapter and four DELETE statement holders, created
 * once per instance, each given this DAO and the same database. The task and query Callables in
 * this package read these public fields to reach the database.
 */
package zenvadex;

import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase;
import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

public final class SlotDaoImpl implements SlotDao {
  public SlotDaoImpl(ZenvaDexDatabase database) {
    this.database = database;
    insertAdapter = new SlotInsertAdapter(this, database);
    deleteSlotStatement = new DeleteSlotStatement(this, database);
    deleteSlotByStateStatement = new DeleteSlotByStateStatement(this, database);
    deleteSlotByRequestStatement = new DeleteSlotByRequestStatement(this, database);
    deleteSlotNotInStateStatement = new DeleteSlotNotInStateStatement(this, database);
  }

  public final androidx.room.d0_2 database;

  public final androidx.room.s_2<Slot> insertAdapter;

  public final androidx.room.k0_2 deleteSlotStatement;

  public final androidx.room.k0_2 deleteSlotByStateStatement;

  public final androidx.room.k0_2 deleteSlotByRequestStatement;

  public final androidx.room.k0_2 deleteSlotNotInStateStatement;
}
