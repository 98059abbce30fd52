/*
 * Reads the user from local storage only, without calling getUser, and wraps it in a Result.
 */
package app.usecase.user

import app.concurrency.DispatcherProvider
import app.model.User
import app.repository.UserRepository
import app.result.Result
import app.usecase.CoroutineUseCase

class GetUserUseCase(dispatcherProvider:DispatcherProvider,
                     private val userRepository:UserRepository):CoroutineUseCase<Unit,User>(dispatcherProvider.scope){

    override suspend fun executeOnBackground(input: Unit): Result<User> {
        return getUser()
    }

    /**
     * This can be called directly as well as through executeOnBackground.
     */
    suspend fun getUser():Result<User>{
        val user = userRepository.getLocalUser()
        return if(user!=null){
            Result.Success(user)
        } else{
            // A missing local user becomes an Error value rather than a thrown exception.
            Result.Error(NullPointerException("User is null"))
        }
    }
}
