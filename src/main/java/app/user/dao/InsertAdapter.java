/*
 * Writes one UserEntity as a SQLite row. The query inserts all twelve columns and replaces any row
 * that conflicts on a key. The bind method fills its placeholders from the entity's fields,
 * flattening the optional Country into the last six columns.
 */
package app.user.dao;

import app.model.Country;
import app.user.entity.UserEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter<UserEntity> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `UserEntity` (`id`,`email`,`phoneNumber`,`firstName`,`lastName`,`avatar`,`flag`,`name`,`phone`,`iso3`,`iso`,`isoNumeric`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Every one of the twelve positions is bound on each path, so values left from an earlier use
     * of the shared statement never leak into this row.
     */
    public final void bind(SupportSQLiteStatement sqliteStatement, UserEntity userEntity) {
        sqliteStatement.bindLong(1, userEntity.id);
        String email = userEntity.email;
        if (email == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, email);
        }
        String phoneNumber = userEntity.phoneNumber;
        if (phoneNumber == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, phoneNumber);
        }
        String firstName = userEntity.firstName;
        if (firstName == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, firstName);
        }
        String lastName = userEntity.lastName;
        if (lastName == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, lastName);
        }
        String avatar = userEntity.avatar;
        if (avatar == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, avatar);
        }
        Country country2 = userEntity.country;
        // With a country, isoNumeric is always bound as a number, so a stored country never has
        // all six columns null and reads back as non-null.
        if (country2 != null) {
            String str = country2.flag;
            if (str == null) {
                sqliteStatement.bindNull(7);
            } else {
                sqliteStatement.bindString(7, str);
            }
            String str2 = country2.name;
            if (str2 == null) {
                sqliteStatement.bindNull(8);
            } else {
                sqliteStatement.bindString(8, str2);
            }
            String str3 = country2.phone;
            if (str3 == null) {
                sqliteStatement.bindNull(9);
            } else {
                sqliteStatement.bindString(9, str3);
            }
            String str4 = country2.iso3;
            if (str4 == null) {
                sqliteStatement.bindNull(10);
            } else {
                sqliteStatement.bindString(10, str4);
            }
            String str5 = country2.iso;
            if (str5 == null) {
                sqliteStatement.bindNull(11);
            } else {
                sqliteStatement.bindString(11, str5);
            }
            sqliteStatement.bindLong(12, country2.isoNumeric);
            // Returning here skips the block below that would null the country columns.
            return;
        }
        // No country means all six columns become NULL; for example, a user with id 5 and no
        // country stores NULL in flag through isoNumeric and reads back with country null.
        sqliteStatement.bindNull(7);
        sqliteStatement.bindNull(8);
        sqliteStatement.bindNull(9);
        sqliteStatement.bindNull(10);
        sqliteStatement.bindNull(11);
        sqliteStatement.bindNull(12);
    }
}
