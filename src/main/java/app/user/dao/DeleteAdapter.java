package app.user.dao;

import b3.p;
import b3.t_2;

/**
 * Clears every row of UserEntity. The SQL has no WHERE clause and binds no parameters.
 */
public final class DeleteAdapter extends t_2 {
    public DeleteAdapter(p database) {
        super(database);
    }

    @Override
    public final String b() {
        return "delete from UserEntity";
    }
}
