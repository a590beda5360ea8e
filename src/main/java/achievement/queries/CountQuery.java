/*
 * Runs a query and returns the integer in the first column of its first row, or 0 when there are
 * no rows. The cursor is closed in finally, and the query goes to t only from finalize.
 */
package achievement.queries;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

class CountQuery implements Callable<Integer> {
    final androidx.room.h0_2 query;

    /**
     * Typed as AchievementRepository, unlike the other callables, but only its database field is
     * read.
     */
    final AchievementRepository database;

    public CountQuery(AchievementRepository database, androidx.room.h0_2 query) {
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
                // An empty result gives 0, the same value as a row holding 0.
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
