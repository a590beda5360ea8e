/*
 * Callable that returns column 0 of the first row of roomQuery's result as a String, or null when
 * there is no row or that value is SQL NULL. The cursor is closed and roomQuery.t() called in
 * finally.
 */
package zenvadex;

import android.database.Cursor;

import java.util.concurrent.Callable;

class SingleStringQuery implements Callable<String> {
  public SingleStringQuery(final SlotDaoImpl database, final androidx.room.h0_2 query) {
    this.dao = database;
    this.roomQuery = query;
  }

  @Override
  public String call() {
    String result = null;
    final Cursor firstResult = z3.c_2.c(dao.database, roomQuery, false, null);
    try {
      if (firstResult.moveToFirst()) {
        if (!firstResult.isNull(0)) {
          result = firstResult.getString(0);
        }
      }
      return result;
    } finally {
      firstResult.close();
      roomQuery.t();
    }
  }

  final SlotDaoImpl dao;

  final androidx.room.h0_2 roomQuery;
}
