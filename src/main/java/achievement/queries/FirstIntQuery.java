/*
 * Reads the first column of the first result row as an Integer and returns 0 when there is no row.
 * It matches CountQuery except that it takes an AchievementDatabase2, and it passes the query to t
 * only from finalize.
 */
package achievement.queries;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

class FirstIntQuery implements Callable<Integer> {
    final androidx.room.h0_2 query;

    final AchievementDatabase2 database;

    public FirstIntQuery(AchievementDatabase2 database, androidx.room.h0_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    @NonNull
    public Integer call() {
        final Cursor _cursor = z3.c_2.c(database.database, query, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                // A missing row and a stored 0 both produce 0, so callers cannot tell them apart.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // The query is released only when this callable is collected, so it can be run again.
    @Override
    public void finalize() {
        query.t();
    }
}
