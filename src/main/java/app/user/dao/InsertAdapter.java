package app.user.dao;

import app.model.Country;
import app.user.entity.UserEntity;

import b3.i;
import b3.p;

import e3.g_2;

/**
 * Binds one UserEntity to a 12-parameter INSERT OR REPLACE. A row that conflicts on a unique
 * constraint is replaced, not rejected.
 */
public final class InsertAdapter extends i<UserEntity> {
    public InsertAdapter(p database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `UserEntity` (`id`,`email`,`phoneNumber`,`firstName`,`lastName`,`avatar`,`flag`,`name`,`phone`,`iso3`,`iso`,`isoNumeric`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Parameter indexes are 1-based and follow the column list in b(). Reordering one without the
     * other puts values in the wrong columns.
     */
    public final void d(g_2 sqliteStatement, UserEntity userEntity) {
        sqliteStatement.D(1, userEntity.id);
        String email = userEntity.email;
        if (email == null) {
            sqliteStatement.i0(2);
        } else {
            sqliteStatement.M(email, 2);
        }
        String phoneNumber = userEntity.phoneNumber;
        if (phoneNumber == null) {
            sqliteStatement.i0(3);
        } else {
            sqliteStatement.M(phoneNumber, 3);
        }
        String firstName = userEntity.firstName;
        if (firstName == null) {
            sqliteStatement.i0(4);
        } else {
            sqliteStatement.M(firstName, 4);
        }
        String lastName = userEntity.lastName;
        if (lastName == null) {
            sqliteStatement.i0(5);
        } else {
            sqliteStatement.M(lastName, 5);
        }
        String avatar = userEntity.avatar;
        if (avatar == null) {
            sqliteStatement.i0(6);
        } else {
            sqliteStatement.M(avatar, 6);
        }
        // Country is flattened into columns 7 to 12. A null country writes NULL to all six, which
        // the readers turn back into a null country.
        Country country2 = userEntity.country;
        if (country2 != null) {
            String str = country2.flag;
            if (str == null) {
                sqliteStatement.i0(7);
            } else {
                sqliteStatement.M(str, 7);
            }
            String str2 = country2.name;
            if (str2 == null) {
                sqliteStatement.i0(8);
            } else {
                sqliteStatement.M(str2, 8);
            }
            String str3 = country2.phone;
            if (str3 == null) {
                sqliteStatement.i0(9);
            } else {
                sqliteStatement.M(str3, 9);
            }
            String str4 = country2.iso3;
            if (str4 == null) {
                sqliteStatement.i0(10);
            } else {
                sqliteStatement.M(str4, 10);
            }
            String str5 = country2.iso;
            if (str5 == null) {
                sqliteStatement.i0(11);
            } else {
                sqliteStatement.M(str5, 11);
            }
            // isoNumeric has no null branch. A present country always stores a number here, so it
            // reads back as non-null even when all its strings are null.
            sqliteStatement.D(12, country2.isoNumeric);
            return;
        }
        // All six are bound explicitly, so a reused statement never carries country values from an
        // earlier entity.
        sqliteStatement.i0(7);
        sqliteStatement.i0(8);
        sqliteStatement.i0(9);
        sqliteStatement.i0(10);
        sqliteStatement.i0(11);
        sqliteStatement.i0(12);
    }
}
