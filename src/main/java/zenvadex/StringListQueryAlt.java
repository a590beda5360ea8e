/*
 * Callable that gathers column 0 of each row of roomQuery's result into a list, keeping cursor
 * order, with capacity taken from getCount; an empty result returns an empty list.
 */
package zenvadex;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class StringListQueryAlt implements Callable<List<String>> {
  public StringListQueryAlt(final SlotDaoImpl database, final androidx.room.h0_2 query) {
    this.dao = database;
    this.roomQuery = query;
  }

  @NonNull
  @Override
  public List<String> call() {
    final Cursor firstResult = z3.c_2.c(dao.database, roomQuery, false, null);
    try {
      final List<String> firstResultList = new ArrayList<String>(firstResult.getCount());
      while (firstResult.moveToNext()) {
        final String firstResultItem;
        firstResultItem = firstResult.getString(0);
        firstResultList.add(firstResultItem);
      }
      return firstResultList;
    } finally {
      // Placed in finally so the cursor is closed and roomQuery.t() called whether the loop
      // finishes or throws.
      firstResult.close();
      roomQuery.t();
    }
  }

  final SlotDaoImpl dao;

  final androidx.room.h0_2 roomQuery;
}
