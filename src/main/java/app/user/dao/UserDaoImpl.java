/*
 * Implements the user DAO over a Room database. It owns one insertion adapter and one delete
 * adapter, which the callables reach through its public fields. Each operation becomes a callable
 * run by Room's coroutine helpers, with writes inside a transaction and reads outside one.
 */
package app.user.dao;

import android.os.CancellationSignal;

import app.user.entity.UserEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;
    public final InsertAdapter insertionAdapter;
    public final DeleteAdapter deleteAdapter;

    public UserDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(__db);
        this.deleteAdapter = new DeleteAdapter(__db);
    }

    @Override
    public final Object insert(UserEntity obj, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertCallable(this, obj), continuation);
    }

    @Override
    public final Object replace(UserEntity obj, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ReplaceCallable(this, obj), continuation);
    }

    @Override
    public final Flow<UserEntity> observeUser() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from UserEntity", 0);
        final RoomDatabase db = this.database;
        String[] tableNames = {"UserEntity"};
        ObserveUserCallable callable = new ObserveUserCallable(this, statement);
        // The flow watches the UserEntity table and reuses the one statement acquired above for
        // every emission.
        return CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
    }

    @Override
    public final Object getUser(Continuation<? super UserEntity> continuation) {
        // A fresh query is acquired per call and released by the callable once it has run.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from UserEntity", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        RoomDatabase db = this.database;
        FindUserCallable callable = new FindUserCallable(this, statement);
        Object result;
        // On this path the result is the entity itself rather than a suspension marker, so callers
        // get it without suspending.
        if (db.isOpen() && db.inTransaction()) {
            // Already inside an open transaction: run the query directly
            result = callable.call();
        } else {
            // Otherwise Room runs the read outside a transaction, with a signal it can use to
            // cancel the query when the coroutine is cancelled.
            result = CoroutinesRoom.execute(db, false, cancellationSignal, callable, continuation);
        }
        return result;
    }
}
