/*
 * Turns a single-value query into a Boolean. The result is true only when the first row's first
 * column is a nonzero int, and false for zero or no rows. Each call closes the cursor and then
 * passes the query to t in finally.
 */
package achievement.queries;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

class ExistsQuery implements Callable<Boolean> {
    final androidx.room.h0_2 query;

    final AchievementDatabase2 database;

    public ExistsQuery(AchievementDatabase2 database, androidx.room.h0_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    @NonNull
    public Boolean call() {
        final Cursor _cursor = z3.c_2.c(database.database, query, false, null);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                // For example, 1 or 5 give true and 0 gives false.
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            query.t();
        }
    }
}
