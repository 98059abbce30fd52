package app.user.dao;

import app.user.entity.UserEntity;

import b3.p;

import e3.b_2;
import e3.g_2;

import fh.n_2;

import java.util.concurrent.Callable;

public final class ReplaceCallable implements Callable {
    public final UserDaoImpl dao;
    public final UserEntity entity;

    public ReplaceCallable(UserDaoImpl userDao, UserEntity userEntity) {
        this.dao = userDao;
        this.entity = userEntity;
    }

    /**
     * Same steps as InsertCallable through the same adapter, so replace writes exactly like
     * insert.
     */
    @Override
    public final Object call() {
        p db = this.dao.database;
        db.a();
        db.a();
        b_2 writableDb = db.f().R();
        db.e.f(writableDb);
        if (writableDb.p0()) {
            writableDb.H();
        } else {
            writableDb.f();
        }
        try {
            InsertAdapter adapter = this.dao.insertionAdapter;
            UserEntity userEntity = this.entity;
            adapter.a.a();
            // The cached statement goes to one caller at a time. A concurrent caller gets a fresh
            // one from adapter.a().
            g_2 sqliteStatement = (g_2) ((adapter.b.compareAndSet(false, true))
                    ? adapter.c.getValue() : adapter.a());
            try {
                adapter.d(sqliteStatement, userEntity);
                sqliteStatement.w0();
                adapter.c(sqliteStatement);
                p db2 = this.dao.database;
                // E() is reached only after a successful write. j() in finally runs either way.
                db2.f().R().E();
                return n_2.a;
            } catch (Throwable th) {
                adapter.c(sqliteStatement);
                throw th;
            }
        } finally {
            this.dao.database.j();
        }
    }
}
