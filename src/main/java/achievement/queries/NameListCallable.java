/*
 * Runs a prepared query and collects the first column of every row as a string list, in cursor
 * order. It then closes the cursor and releases the query.
 */
package achievement.queries;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import roomutil.CancellationSignalProvider;

class NameListCallable implements Callable<List<String>> {
  final AchievementRepository dao;

  final RoomSQLiteQuery query;

  public NameListCallable(final AchievementRepository dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<String> call() {
    final Cursor _cursor = CancellationSignalProvider.query(dao.database, query, false, null);
    try {
      // Presized from the row count; an empty result gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The column is read by position 0, not by name, so the query must select the wanted value
        // first.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
