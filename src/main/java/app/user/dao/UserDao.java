package app.user.dao;

import app.user.entity.UserEntity;
import ik.n0_2;
import lh.c_2;

/**
 * observeUsers alone takes no continuation and returns its value right away.
 */
public interface UserDao {

    Object insert(UserEntity obj, _j_ continuation);

    Object replace(UserEntity obj, _j_ continuation);

    n0_2 observeUsers();

    Object deleteAll(_j_ continuation);

    Object findUser(c_2 continuation);
}
