package app.user.dao;

import app.user.entity.UserEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * observeUser alone takes no continuation and returns its value right away.
 */
public interface UserDao {

    Object insert(UserEntity obj, Continuation<? super Unit> continuation);

    Object replace(UserEntity obj, Continuation<? super Unit> continuation);

    Flow<UserEntity> observeUser();

    Object deleteAll(Continuation<? super Unit> continuation);

    Object getUser(Continuation<? super UserEntity> continuation);
}
