/*
 * Reads the single stored user for a one-shot suspend lookup. The query runs once, and the first
 * row is mapped into a UserEntity with an optional embedded Country. Both the cursor and the query
 * object are released afterwards. The mapping mirrors the one used for the observed user, so
 * column changes must be made in both.
 */
package app.user.dao;

import android.database.Cursor;

import app.model.Country;
import app.user.entity.UserEntity;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FindUserCallable implements Callable {
    public final UserDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FindUserCallable(UserDaoImpl userDao, RoomSQLiteQuery sqlQuery) {
        this.dao = userDao;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        Country country;
        // Runs the query with no cancellation signal; the cursor it returns must be closed in the
        // finally block.
        Cursor queryCursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column positions are looked up by name, so a missing column throws here rather than
            // yielding wrong data later.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "email");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryCursor, "phoneNumber");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryCursor, "firstName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryCursor, "lastName");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryCursor, "avatar");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryCursor, "flag");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryCursor, "name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryCursor, "phone");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(queryCursor, "iso3");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(queryCursor, "iso");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(queryCursor, "isoNumeric");
            UserEntity userEntity = null;
            // Only the first row is used; an empty table leaves userEntity null, which is what the
            // caller receives.
            if (queryCursor.moveToFirst()) {
                int i = queryCursor.getInt(columnIndexOrThrow);
                String string = queryCursor.isNull(columnIndexOrThrow2) ? null : queryCursor.getString(columnIndexOrThrow2);
                String string2 = queryCursor.isNull(columnIndexOrThrow3) ? null : queryCursor.getString(columnIndexOrThrow3);
                String string3 = queryCursor.isNull(columnIndexOrThrow4) ? null : queryCursor.getString(columnIndexOrThrow4);
                String string4 = queryCursor.isNull(columnIndexOrThrow5) ? null : queryCursor.getString(columnIndexOrThrow5);
                String string5 = queryCursor.isNull(columnIndexOrThrow6) ? null : queryCursor.getString(columnIndexOrThrow6);
                // Country is null only when all six of its columns are null; a row with any one of
                // them set, for example only name, yields a Country whose other strings are null.
                if (queryCursor.isNull(columnIndexOrThrow7) && queryCursor.isNull(columnIndexOrThrow8) && queryCursor.isNull(columnIndexOrThrow9) && queryCursor.isNull(columnIndexOrThrow10) && queryCursor.isNull(columnIndexOrThrow11) && queryCursor.isNull(columnIndexOrThrow12)) {
                    country = null;
                } else {
                    // Arguments follow the constructor order flag, name, phone, isoNumeric, iso3,
                    // iso, not the column order.
                    country = new Country(queryCursor.isNull(columnIndexOrThrow7) ? null : queryCursor.getString(columnIndexOrThrow7), queryCursor.isNull(columnIndexOrThrow8) ? null : queryCursor.getString(columnIndexOrThrow8), queryCursor.isNull(columnIndexOrThrow9) ? null : queryCursor.getString(columnIndexOrThrow9), queryCursor.getInt(columnIndexOrThrow12), queryCursor.isNull(columnIndexOrThrow10) ? null : queryCursor.getString(columnIndexOrThrow10), queryCursor.isNull(columnIndexOrThrow11) ? null : queryCursor.getString(columnIndexOrThrow11));
                }
                // Avatar is passed last, after country, matching the constructor rather than the
                // column order.
                userEntity = new UserEntity(i, string, string2, string3, string4, country, string5);
            }
            return userEntity;
        } finally {
            queryCursor.close();
            // After release the query must not be reused, so this callable serves a single call.
            this.statement.release();
        }
    }
}
