package app.user.dao;

import android.os.CancellationSignal;

import app.user.entity.UserEntity;

import b3.p;
import b3.r_2;
import b3.u_2;

import fk.k_2;
import fk.t1_2;
import fk.x0_2;
import fk.x_2;

import ik.n0_2;

import lh.c_2;

public final class UserDaoImpl implements UserDao {
    public final p database;
    public final InsertAdapter insertionAdapter;
    public final DeleteAdapter deleteAdapter;

    /**
     * Both adapters are built once here and share the database given to this DAO.
     */
    public UserDaoImpl(p __db) {
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(__db);
        this.deleteAdapter = new DeleteAdapter(__db);
    }

    @Override
    public final Object insert(UserEntity obj, _j_ continuation) {
        return b3.f_2.d(this.database, new InsertCallable(this, obj), continuation);
    }

    @Override
    public final Object replace(UserEntity obj, _j_ continuation) {
        // Insert and replace use different callables but both write through insertionAdapter,
        // whose SQL is INSERT OR REPLACE, so they behave alike.
        return b3.f_2.d(this.database, new ReplaceCallable(this, obj), continuation);
    }

    @Override
    public final n0_2 observeUsers() {
        // One statement serves every run of the observable. ObserveUserCallable calls g() on it
        // only in finalize, not after each query.
        final r_2 statement = r_2.e();
        final p db = this.database;
        // UserEntity is the only table this observable is bound to.
        String[] tableNames = {"UserEntity"};
        ObserveUserCallable callable = new ObserveUserCallable(this, statement);
        b3.b_2 observable = new b3.b_2(false, db, tableNames, callable, null);
        return new n0_2<>(observable);
    }

    @Override
    public final Object deleteAll(_j_ continuation) {
        return b3.f_2.d(this.database, new DeleteAllCallable(this), continuation);
    }

    @Override
    public final Object findUser(c_2 continuation) {
        // Each findUser call builds a fresh statement, because FindUserCallable calls g() on it
        // after its single run.
        r_2 statement = r_2.e();
        CancellationSignal cancellationSignal = new CancellationSignal();
        p db = this.database;
        FindUserCallable callable = new FindUserCallable(this, statement);
        Object result;
        // The callable runs on the calling thread only when both checks on db pass. Otherwise it
        // runs as a job on queryContext.
        if (db.k() && db.i()) {
            // Already inside an open transaction: run the query directly
            result = callable.call();
        } else {
            u_2 contextElement = continuation.f().c(u_2.u);
            x_2 queryContext = e5.c_2.F(db);
            k_2<Object> cancellable = new k_2<>(1, e5.c_2.J(continuation));
            cancellable.v();
            t1_2 job = aj.g_2.x(x0_2.u, queryContext, 0, new b3.e_2(callable, cancellable, null), 2);
            cancellable.x(new b3.d_2(cancellationSignal, job));
            // The returned value comes from cancellable, not straight from callable.
            result = cancellable.u();
        }
        return result;
    }
}
