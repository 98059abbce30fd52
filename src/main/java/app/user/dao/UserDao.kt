package app.user.dao;

import app.user.entity.UserEntity;
import kotlinx.coroutines.flow.Flow;

/**
 * observeUser alone takes no continuation and returns its value right away.
 */
public interface UserDao {

    suspend fun insert(obj: UserEntity)

    suspend fun replace(obj: UserEntity)

    fun observeUser(): Flow<UserEntity?>

    suspend fun deleteAll()

    suspend fun getUser(): UserEntity?
}
