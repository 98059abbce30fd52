/*
 * Supplies Room with one reusable statement that removes every row of UserEntity, shared by the
 * delete-all path.
 */
package app.user.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAdapter extends SharedSQLiteStatement {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from UserEntity";
    }
}
