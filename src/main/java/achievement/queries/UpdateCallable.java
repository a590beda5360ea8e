/*
 * Binds a profile guid and an achievement id as parameters 1 and 2 of a statement from
 * clearAdapter. It runs the statement with u inside a transaction and returns u's Integer result.
 */
package achievement.queries;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

class UpdateCallable implements Callable<Integer> {
    final String profileGuid;

    final String achievementId;

    final AchievementDatabase2 database;

    public UpdateCallable(AchievementDatabase2 database, String profileGuid, String achievementId) {
        this.database = database;
        this.profileGuid = profileGuid;
        this.achievementId = achievementId;
    }

    @Override
    @NonNull
    public Integer call() {
        final c4.m_2 _stmt = database.clearAdapter.a();
        // Binding order matters: the guid must be parameter 1 and the id parameter 2.
        int _argIndex = 1;
        _stmt.a(_argIndex, profileGuid);
        _argIndex = 2;
        _stmt.a(_argIndex, achievementId);
        database.database.beginTransaction();
        Integer _result;
        try {
            _result = _stmt.u();
            // The transaction is marked successful only after u returns; if u throws,
            // endTransaction runs without that mark.
            database.database.setTransactionSuccessful();
        } finally {
            database.database.endTransaction();
            // f receives the statement in finally, even when u throws.
            database.clearAdapter.f(_stmt);
        }
        return _result;
    }
}
