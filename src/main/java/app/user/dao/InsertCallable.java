/*
 * Stores one UserEntity in a transaction using the DAO's shared insertion statement and returns
 * Unit for the coroutine that awaits it.
 */
package app.user.dao;

import app.user.entity.UserEntity;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertCallable implements Callable {
    public final UserDaoImpl dao;
    public final UserEntity entity;

    public InsertCallable(UserDaoImpl userDao, UserEntity userEntity) {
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
            // The inner handler hands the statement back to the adapter on any failure before
            // rethrowing, while the outer finally ends the transaction in every case, rolling it
            // back when success was never marked.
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
