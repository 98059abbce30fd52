/*
 * Writes one UserEntity in a transaction through the same insertion adapter as inserts. A replace
 * therefore runs the same INSERT OR REPLACE statement and differs from an insert only in name.
 */
package app.user.dao;

import app.user.entity.UserEntity;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ReplaceCallable implements Callable {
    public final UserDaoImpl dao;
    public final UserEntity entity;

    public ReplaceCallable(UserDaoImpl userDao, UserEntity userEntity) {
        this.dao = userDao;
        this.entity = userEntity;
    }

    @Override
    public final Object call() {
        RoomDatabase db = this.dao.database;
        db.beginTransaction();
        try {
            InsertAdapter adapter = this.dao.insertionAdapter;
            UserEntity userEntity = this.entity;
            SupportSQLiteStatement sqliteStatement = adapter.acquire();
            // On failure the statement is released before rethrowing, and the finally ends the
            // transaction without the success mark, so nothing is kept.
            try {
                adapter.bind(sqliteStatement, userEntity);
                sqliteStatement.executeInsert();
                adapter.release(sqliteStatement);
                RoomDatabase db2 = this.dao.database;
                db2.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                return Unit.INSTANCE;
            } catch (Throwable th) {
                adapter.release(sqliteStatement);
                throw th;
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
