package app.user.dao;

import b3.p;
import b3.t_2;

import e3.b_2;
import e3.g_2;

import fh.n_2;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    public final UserDaoImpl dao;

    public DeleteAllCallable(UserDaoImpl userDao) {
        this.dao = userDao;
    }

    @Override
    public final Object call() {
        t_2 adapter = this.dao.deleteAdapter;
        adapter.a.a();
        // Unlike the insert callables, the statement is taken before the transaction opens and
        // handed back only after j().
        g_2 sqliteStatement = (g_2) ((adapter.b.compareAndSet(false, true))
                ? adapter.c.getValue() : adapter.a());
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
            // r() executes the delete. E() is reached only when it completes without throwing.
            sqliteStatement.r();
            p db2 = this.dao.database;
            db2.f().R().E();
            return n_2.a;
        } finally {
            this.dao.database.j();
            this.dao.deleteAdapter.c(sqliteStatement);
        }
    }
}
