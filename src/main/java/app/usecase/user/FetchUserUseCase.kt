/*
 * Produces a User result from the repository's getUser call. It can be reached through the
 * use-case entry point with Unit input or by calling fetchUser directly, and both paths give the
 * same result.
 */
package app.usecase.user

import app.concurrency.DispatcherProvider
import app.model.User
import app.repository.UserRepository
import app.result.Result
import app.usecase.CoroutineUseCase

class FetchUserUseCase(dispatcherProvider:DispatcherProvider,
                        private val userRepository:UserRepository):CoroutineUseCase<Unit,User>(dispatcherProvider.scope){

    override suspend fun executeOnBackground(input: Unit): Result<User> {
        return fetchUser()
    }

    // Falls back to the locally stored user when the remote fetch fails.
    suspend fun fetchUser():Result<User>{
        return when(val user =userRepository.getUser()){
            is Result.Success -> user
            is Result.Error -> {
                // This local user shadows the outer failed result, whose error is dropped from
                // here on.
                val user = userRepository.getLocalUser()
                if(user!=null){
                    Result.Success(user)
                } else{
                    // This error is returned, not thrown, when both the getUser call and the local
                    // copy yield no user.
                    Result.Error(NullPointerException("User is null"))
                }
            }
        }
    }
}
