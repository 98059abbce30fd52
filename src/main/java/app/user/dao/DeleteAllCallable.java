/*
 * Clears the UserEntity table inside a transaction, borrowing the DAO's shared delete statement
 * and returning Kotlin's Unit so the call can complete a coroutine.
 */
package app.user.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    public final UserDaoImpl dao;

    public DeleteAllCallable(UserDaoImpl userDao) {
        this.dao = userDao;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement adapter = this.dao.deleteAdapter;
        SupportSQLiteStatement sqliteStatement = adapter.acquire();
        RoomDatabase db = this.dao.database;
        db.beginTransaction();
        try {
            sqliteStatement.executeUpdateDelete();
            RoomDatabase db2 = this.dao.database;
            db2.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(sqliteStatement);
        }
    }
}
